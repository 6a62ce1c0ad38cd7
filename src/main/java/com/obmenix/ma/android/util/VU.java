/*
 * Short static helpers for inflating layouts into a parent, finding TextViews and setting their
 * text, plus generating unique view ids.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class VU {

    public static LayoutInflater inflater(ViewGroup vg) {
        return (LayoutInflater) vg.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static View inflate(ViewGroup parent, int resourceID) {
        LayoutInflater inflater = inflater(parent);
        // attachToRoot false applies the parent's layout params but leaves adding the view to the
        // caller.
        return inflater.inflate(resourceID, parent, false);
    }

    public static TextView text(View view, int resourceID) {
        // The result type is inferred, so an id whose view is not a TextView throws
        // ClassCastException at the call site.
        return view.findViewById(resourceID);
    }

    public static TextView setText(View view, int resourceID, String text) {
        TextView tv = text(view, resourceID);
        tv.setText(text);
        return tv;
    }
    public static TextView setText(View view, int resourceID, int textId) {
        TextView tv = text(view, resourceID);
        tv.setText(textId);
        return tv;
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    public static int generateViewId() {
        // Hands out the current value and advances it in a compare-and-set loop, retrying if
        // another thread moved it first; after 0x00FFFFFF the counter wraps to 1.
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
