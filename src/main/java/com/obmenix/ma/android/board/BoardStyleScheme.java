/*
 * Holds the colours and optional background image for a bulletin board's pages, starting from a
 * white background, a blue foreground and a black accent, and taking each value from the JSON
 * style when one is given. When getBackgroundImageUrl yields a non-empty URL, the button
 * background switches from R.color.transparent to R.color.black_alpha_87, and getForegroundColor
 * returns R.color.transparent instead of the stored foreground.
 */
package com.obmenix.ma.android.board;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.StringUtils;

public class BoardStyleScheme
{
    //-----------
    // Defaults
    //-----------
    public static int backgroundColorDefault  = Color.WHITE;
    public static int foregroundColorDefault  = Color.parseColor("#25A0CC");
    public static int accentColorDefault      = Color.BLACK;

    //------------------
    // TODO: colorModel
    //------------------
    private int    backgroundColor    = backgroundColorDefault;
    private String backgroundImageUrl = null;
    private int    foregroundColor    = foregroundColorDefault;
    private int    accentColor        = accentColorDefault;

    //----------------
    // Constructors
    //----------------
    /**
     * for white background with light blue logo, map markers and links
     */
    public BoardStyleScheme() {}


    /**
     * Summary: Given the style from JSON, fill in the BoardStyleScheme object
     */
    public BoardStyleScheme(BulletinBoard.Style style)
    {
        // A null style keeps every default; each colour getter on the style is passed the matching
        // default, while the image URL is copied as returned.
        if (style != null)
        {
            this.backgroundColor      = style.getBackgroundColor(backgroundColorDefault);
            this.backgroundImageUrl   = style.getBackgroundImageUrl();
            this.foregroundColor      = style.getForegroundColor(foregroundColorDefault);
            this.accentColor          = style.getAccentColor(accentColorDefault);
        } //ends !=null
    } //ends BoardStyleScheme()


    //------------------
    // Getters
    //------------------
    public String getBackgroundImageUrl()
    {
        // The stored URL is passed through DisplayUtil.getResourceUrl with the BACKGROUND_ASPECT
        // (9x16) variant before it is used.
        return DisplayUtil.getResourceUrl(backgroundImageUrl, BulletinBoard.BACKGROUND_ASPECT);
    }

    public int getButtonBackgroundColor(Context context)
    {
        // Tests the URL after DisplayUtil.getResourceUrl, not the raw stored field, and so does
        // getForegroundColor below.
        if (!StringUtils.isEmpty(getBackgroundImageUrl())) {
            return ContextCompat.getColor(context, R.color.black_alpha_87);
        }
        return ContextCompat.getColor(context, R.color.transparent);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    public int getForegroundColor(Context context)
    {
        // With a background image the stored foreground colour is ignored and a transparent color
        // resource is returned.
        if (StringUtils.isNoneEmpty(getBackgroundImageUrl())) {
            return ContextCompat.getColor(context, R.color.transparent);
        }
        return foregroundColor;
    }


} //ends BoardStyleScheme
