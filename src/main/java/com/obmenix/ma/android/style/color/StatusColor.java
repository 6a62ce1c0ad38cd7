package com.obmenix.ma.android.style.color;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obmenix.ma.android.R;

import java.util.Locale;

/**
 * The colour of an issue status, used to tint its status pill. Keys are matched without regard
 * to case; an unknown status gets a neutral colour.
 */
public class StatusColor {

    /**
     * status must not be null, or toLowerCase throws. The result is a colour value, not a resource
     * id.
     */
    public static int getBackground(String status, Context context) {
        int color;
        // A fixed locale keeps matching stable. In a Turkish locale, "ARCHIVED" would otherwise
        // lowercase with a dotless i and miss its case.
        switch (status.toLowerCase(Locale.US)) {
            case "open":
                color = R.color.status_open;
                break;
            case "acknowledged":
                color = R.color.status_acknowledged;
                break;
            case "closed":
                color = R.color.status_closed;
                break;
            case "archived":
                color = R.color.status_archived;
                break;
            default:
                color = R.color.status_unknown;
                break;
        }
        return ContextCompat.getColor(context, color);
    }
}
