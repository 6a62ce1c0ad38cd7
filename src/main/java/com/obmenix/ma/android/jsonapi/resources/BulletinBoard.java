/*
 * Describes a JSON:API resource of type "bulletin_boards" whose fields Moshi fills from the
 * payload, with @Json mapping snake_case keys onto Java names. A board holds a title, a locale, a
 * board-level Style with colour strings, and a list of Sections, each tagged with a Section.Style
 * and holding Items. The lookup methods all go through getSectionByStyle, so a board with several
 * sections of one style only ever exposes the first. Each Item turns its raw strings into display
 * values: image choice depends on DisplayUtil's density check, and colours are parsed by ColorUtil
 * with a fallback.
 */
package com.obmenix.ma.android.jsonapi.resources;

import android.support.annotation.NonNull;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.util.ColorUtil;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.ObjectUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "bulletin_boards")
public class BulletinBoard extends Resource {

    public static final String BACKGROUND_ASPECT = "9x16";
    /**
     * Passed as the aspect argument to DisplayUtil.getResourceUrl in Item.getImageUrl, so banner
     * image URLs are requested at this ratio.
     */
    public static final String BANNER_ASPECT = "2x1";

    public String locale;
    public String title;
    public Style style;
    /**
     * Filled by deserialization; getSection and getSectionByStyle read it without a null check, so
     * it must be set before they run.
     */
    private List<Section> sections;

    public String getTitle() {
        return title;
    }

    public Section getSection(int position) {
        return sections.get(position);
    }

    /**
     * Linear scan that returns the first section whose style matches, or null when none does;
     * later sections of the same style are never reached.
     */
    public Section getSectionByStyle(Section.Style style) {
        for (Section sectionItem : sections) {
            if (sectionItem.getStyle() == style) {
                return sectionItem;
            }
        }
        return null;
    }

    public List<Item> getListItems() {
        Section listSection = getSectionByStyle(Section.Style.list);
        // A missing list section yields a fresh empty list, so callers can iterate without a null
        // check.
        return listSection != null ? listSection.items : new ArrayList<Item>();
    }

    public Item getBannerItem() {
        Section bannerSection = getSectionByStyle(Section.Style.banner);
        // Takes item 0 of the first banner section; a banner section with an empty items list
        // makes getItem throw rather than return null.
        return bannerSection != null ? bannerSection.getItem(0) : null;
    }

    public Style getStyle() {
        return style;
    }

    public static class Section {

        /**
         * Inside Section the name Style means the nested enum, not the board's Style class,
         * because the nested type shadows the outer one.
         */
        public Style style;
        public String heading;
        public List<Item> items;


        public Style getStyle() {
            return style;
        }

        public Item getItem(int position) {
            return items.get(position);
        }

        public boolean isBanner() {
            return style == Style.banner;
        }

        public boolean isList() {
            return style == Style.list;
        }

        public boolean isCallout() {
            return style == Style.callout;
        }

        public boolean isDefault() {
            return style == Style.basic;
        }

        /**
         * Constant names match the JSON values exactly, since they are bound by name; message has
         * no matching isX helper, and isDefault tests for basic.
         */
        public enum Style {
            banner, list, callout, basic, message
        }
    }

    public static class Item {

        /**
         * A colour resource id, passed as the fallback to ColorUtil.parseColor when
         * backgroundColor cannot be used.
         */
        static final int DEFAULT_COLOR = R.color.white;
        /**
         * One shared, mutable instance created with every field unset; a change to it is seen by
         * every user of blankItem.
         */
        public static Item blankItem = new Item();

        public String action;

        @Json(name = "action_text")
        public String actionText;

        @Json(name = "action_url")
        public String actionUrl;

        @Json(name = "message_body")
        public String messageBody;

        @Json(name = "message_label")
        public String messageLabel;

        @Json(name = "v1_image_background_color")
        public String backgroundColor;

        @Json(name = "icon_url")
        public String iconUrl;

        @Json(name = "image_2x1_1x_filename")
        public String image2x1x1Filename;

        @Json(name = "image_2x1_2x_filename")
        public String image2x1x2Filename;

        @Json(name = "image_3x4_1x_filename")
        public String image3x4x1Filename;

        @Json(name = "image_3x4_2x_filename")
        public String image3x4x2Filename;

        @Json(name = "image_url")
        public String imageUrl;

        @Json(name = "image_description")
        public String imageDescription;

        @Json(name = "v1_icon_url")
        public String v1IconUrl;

        /**
         * Url request for the image in the banner aspect, built via DisplayUtil
         */
        public String getImageUrl() {
            return DisplayUtil.getResourceUrl(imageUrl, BANNER_ASPECT);
        }

        public String getBannerImage() {
            // Prefers imageUrl, routed through getImageUrl with the banner aspect, and only then
            // the bundled 2x1 filename, which may be "" when no filename is present.
            return (imageUrl != null) ? getImageUrl() : getImage2x1();
        }

        public String getAction() {
            return action;
        }

        public String getActionText() {
            return actionText;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getMessageBody() {
            return messageBody;
        }

        public String getMessageLabel() {
            return messageLabel;
        }

        public int getBackgroundColor() {
            return ColorUtil.parseColor(backgroundColor, DEFAULT_COLOR);
        }

        public String getBackgroundColorCode() {
            return backgroundColor;
        }

        /** Icon url, falling back to the v1 icon url */
        @NonNull
        public String getIconUrl() {
            // iconUrl wins when non-null, otherwise v1IconUrl is used; both are resolved with a
            // null aspect.
            return (iconUrl != null) ? DisplayUtil.getResourceUrl(iconUrl, null) : DisplayUtil.getResourceUrl(v1IconUrl, null);
        }

        public String getImage2x1() {
            // The empty string is the default, so when both filenames are null the result is ""
            // rather than null.
            final String noFilename = "";
            // On a high-density display the 2x file is tried first, otherwise the 1x file; for
            // example, with only the 1x filename set, both branches return that 1x name.
            return DisplayUtil.isHighDensity() ?
                    ObjectUtil.firstNonNullOrDefault(noFilename, new String[]{image2x1x2Filename, image2x1x1Filename}) :
                    ObjectUtil.firstNonNullOrDefault(noFilename, new String[]{image2x1x1Filename, image2x1x2Filename});
        }

        public String getImage3x4() {
            final String noFilename = "";
            // Same density-based ordering as getImage2x1 but for the 3x4 filenames, and also ""
            // when both are null.
            return DisplayUtil.isHighDensity() ?
                    ObjectUtil.firstNonNullOrDefault(noFilename, new String[]{image3x4x2Filename, image3x4x1Filename}) :
                    ObjectUtil.firstNonNullOrDefault(noFilename, new String[]{image3x4x1Filename, image3x4x2Filename});
        }

        public boolean isBlank() {
            // Blankness depends only on action, so an item with images or text but no action
            // counts as blank.
            return StringUtils.isEmpty(action);
        }
    }

    /**
     * Board-level theme colours kept as raw strings; the int overloads parse them with ColorUtil,
     * using the colour the caller passes when parsing does not succeed.
     */
    public static class Style {

        @Json (name = "background_color")
        String backgroundColor;
        @Json (name = "background_image_url")
        String backgroundImageUrl;
        @Json (name = "foreground_color")
        String foregroundColor;
        @Json (name = "accent_color")
        String accentColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public int getBackgroundColor(int defaultColor) {
            return ColorUtil.parseColor(backgroundColor, defaultColor);
        }

        public void setBackgroundColor(String color) {
            this.backgroundColor = color;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public void setForegroundColor(String foregroundColor) {
            this.foregroundColor = foregroundColor;
        }

        public String getAccentColor() {
            return accentColor;
        }

        public int getForegroundColor(int defaultColor) {
            return ColorUtil.parseColor(foregroundColor, defaultColor);
        }

        public int getAccentColor(int defaultColor) {
            return ColorUtil.parseColor(accentColor, defaultColor);
        }

        public void setAccentColor(String accentColor) {
            this.accentColor = accentColor;
        }
    }
}
