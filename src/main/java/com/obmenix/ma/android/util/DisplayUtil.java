/*
 * Caches one static DisplayMetrics filled from an activity's default display, then derives density
 * buckets, resolution tiers, asset URLs and dp-to-pixel sizes from it, alongside stateless helpers
 * that tint drawables, set backgrounds, style invalid inputs and load avatars with Picasso.
 * getDisplayMetrics must run before isHighResolution, assetVersion, getResourceUrl or
 * getPixelsForDp, which read the cached metrics without a null check; only getDensity falls back,
 * to UNKNOWN, while nothing is cached.
 */
package com.obmenix.ma.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.androidsdk.APIUtil;
import com.obmenix.ma.android.objects.issue.Issue;
import com.squareup.picasso.Picasso;

public class DisplayUtil {
    // Display static finals
    private static final String TAG = DisplayUtil.class.getSimpleName();

    private static final boolean GLOBAL_DEBUG = false;
    private static final boolean LOCAL_DEBUG = true;
    /**
     * True only when both flags are true, so it stays false while GLOBAL_DEBUG is false.
     */
    private static final boolean D = GLOBAL_DEBUG && LOCAL_DEBUG;
    /**
     * Width in pixels above which isHighResolution reports true; public and not final, so other
     * code can change the threshold.
     */
    public static int HIRES_WIDTH = 540;
    private static DisplayMetrics metrics;

    public static DisplayMetrics getDisplayMetrics (Activity activity) {
        try {
            // Reuses the one cached instance across calls; any exception is swallowed, leaving the
            // previous values or, on the first call, an unfilled instance.
            metrics = metrics == null ? new DisplayMetrics() : metrics;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
        }
        return metrics;
    }

    public enum DENSITY {
        /**
         * Each constant's index selects a column of the three parallel arrays below, which must
         * keep the same length and order; UNKNOWN shares index 5 with XXXHIGH, so it reports 640
         * dpi, xxxhdpi and icon size 512.
         */
        LOW(0), MEDIUM(1), HIGH(2), XHIGH(3), XXHIGH(4), XXXHIGH(5), UNKNOWN(5);
        // image sizes per density
        static int[] ICON_SIZE = {28, 36, 48, 72, 96, 512};
        static int[] DPI = {120, 160, 240, 320, 480, 640};
        static String[] DPI_LABEL = {"ldpi","mdpi","hdpi","xhdpi", "xxhdpi","xxxhdpi"};
        private int index;
        DENSITY(int i) { this.index = i; }
        public int getIndex() { return index; }
        public String getLabel() {return DPI_LABEL[index];}
        public int getDpi() { return DPI[index]; }
        public int getIconSize() { return ICON_SIZE[index]; }

    }


    public static DENSITY getDensity() {
        DENSITY density = DENSITY.UNKNOWN;
        if (metrics == null) return density;

        switch(metrics.densityDpi){
            case DisplayMetrics.DENSITY_LOW:
                density = DENSITY.LOW;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density = DENSITY.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                density = DENSITY.HIGH;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                density = DENSITY.XHIGH;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                density = DENSITY.XXHIGH;
                break;
            default:
                // Unlisted densities below medium become MEDIUM and all others XXHIGH; for example
                // 213 dpi gives XXHIGH, and so does 640 dpi, since XXXHIGH is never returned.
                density = metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM ? DENSITY.MEDIUM : DENSITY.XXHIGH;
        }
        return density;
    }

    public static boolean isHighDensity() {
        DENSITY density = getDensity();
        // With nothing cached, getDensity gives UNKNOWN at 640 dpi, so this returns true.
        return density.getDpi() > DENSITY.MEDIUM.getDpi();
    }
    public static boolean isHighResolution() {
        return metrics.widthPixels > HIRES_WIDTH;
    }
    private static final String HIGH_RESOLUTION_VERSION = "v1x";
    private static final String NORMAL_RESOLUTION_VERSION = "v2x";

    public static String assetVersion(String aspect) {
        // A screen 720 pixels wide with aspect "square" gives "v1x_square"; a blank aspect gives
        // just "v1x" or "v2x".
        String subversion = !StringUtils.isBlank(aspect) ?  "_" + aspect : "";

        return isHighResolution()
                ? HIGH_RESOLUTION_VERSION + subversion
                : NORMAL_RESOLUTION_VERSION + subversion;
    }

    // fills the {dpi}, {platform} and {version} placeholders of the template
    public static String getResourceUrl(String template, String aspect) {
        String result =  "";
        if (template != null) {
            result = template;
            // Example: "icons/{dpi}/{platform}/{version}.png" on an XHIGH screen 720 pixels wide
            // with no aspect becomes "icons/72/android/v1x.png".
            result = result.replace("{dpi}", Integer.toString(getDensity().getIconSize()));
            result = result.replace("{platform}", "android");
            result = result.replace("{version}", assetVersion(aspect));
        }
        return result;
    }

    public static int getPixelsForDp(int dp) {
        float scale = metrics.density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8.
        return (int) (dp * scale + 0.5f);
    }

    public static Drawable tintColorRes(Context context, @DrawableRes int drawableResId, @ColorRes int res) {
        return tintColor(context, drawableResId, ContextCompat.getColor(context, res));
    }

    public static Drawable tintColor(Context context, @DrawableRes int drawableResId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // Wrapping and then mutating gives this drawable its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable.mutate(), color);
        return drawable;
    }

    /**
     *
     * @param shapeDrawableView the view with a background drawable to be colored
     * @param color the desired color to apply
     * @param opacity alpha value between 0-255 (0 = transparent, 255 = opaque)
     */
    public static void tintShapeDrawableWithOpacity(View shapeDrawableView, int color, int opacity){
        // The background must be a GradientDrawable or the cast throws ClassCastException; mutate
        // keeps the color and alpha change off other views sharing that state.
        GradientDrawable drawable = (GradientDrawable) shapeDrawableView.getBackground().mutate();
        drawable.setColor(color);
        drawable.setAlpha(opacity);
    }

    public static void tintBitmapColor(ImageView imageView, int color) {
        // SRC_ATOP paints the color only where the image is opaque, keeping its shape and
        // transparency.
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        imageView.getDrawable().setColorFilter(color, mode);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        drawable.setColorFilter(color, mode);
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        // View.setBackground exists from API 16; older releases need the deprecated
        // setBackgroundDrawable.
        if (APIUtil.hasJellyBean()) {
            view.setBackground(background);
        }
        else {
            view.setBackgroundDrawable(background);
        }
    }

    public static void invalidTextInput(TextInputLayout textInputLayout, EditText editText, Context context) {
        textInputLayout.setHintTextAppearance(R.style.SCF_TextInputLayout_TextAppearance_Danger);
        editText.setTextColor(ContextCompat.getColor(context, R.color.scf_alert_danger));
        // SRC_IN recolors the field's underline while keeping its shape.
        editText.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.scf_alert_danger),
                PorterDuff.Mode.SRC_IN);
    }
    public static void showUserAvatar(Issue issue, ImageView userProfile) {
        String squareAvatarUrl = issue.getUser().getAvatarSquareImageUrl();
        // A blank URL loads nothing and leaves the view as it is; otherwise a transparent pixel
        // shows while loading and on failure.
        if (StringUtils.isNotBlank(squareAvatarUrl))
            Picasso.with(userProfile.getContext())
                    .load(squareAvatarUrl)
                    .placeholder(R.drawable.pixel_transparent)
                    .error(R.drawable.pixel_transparent)
                    .into(userProfile);
    }
}
