package com.obmenix.ma.android.util;

public class ArrayUtil {

    /**
     * The index of the first element equal to item (null matches null), or -1 when there is none
     * or the array is null.
     */
    public static <T> int indexOf(T[] array, T item) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            // The item's own equals decides the match. Types without equals match only the same
            // instance.
            if (item == null ? array[i] == null : item.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
