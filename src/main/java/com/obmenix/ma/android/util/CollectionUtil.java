/*
 * Treats a null collection the same as an empty one.
 */
package com.obmenix.ma.android.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
