package com.obmenix.ma.android.util;

public class MathUtils {

    /**
     * Forces an index to fit in a valid range
     *
     * @param index index value to clamp
     * @param bottom minimum value of the range
     * @param top maximum value of the range
     * @return index forced to fit in the range
     */
    public static int clamp(int index, int bottom, int top) {
        // If bottom exceeds top, bottom wins.
        if (index > top)
            index = top;
        if (index < bottom)
            index = bottom;
        return index;
    }
}
