package com.obmenix.ma.android.util;

import java.util.Iterator;

/**
 * Null-safe string checks, with the meaning of the same-named Apache Commons Lang methods.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * True when none of the values is null or "".
     */
    public static boolean isNoneEmpty(CharSequence... css) {
        // Null or no arguments gives false, not a vacuous true.
        if (css == null || css.length == 0) {
            return false;
        }
        for (CharSequence cs : css) {
            if (isEmpty(cs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * True when the value is not empty and holds only Unicode digits ("123"; not "-1" or "1.5").
     */
    public static boolean isNumeric(CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        for (int i = 0; i < cs.length(); i++) {
            // Digits from other scripts also pass. So do values too large for an int, such as
            // "99999999999".
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        // Compares characters, not types, so a StringBuilder and a String with equal text are
        // equal.
        return cs1.toString().equals(cs2.toString());
    }

    /**
     * The part before the first separator, e.g. ("123-pothole", "-") gives "123"; the whole
     * string when the separator is absent; null for null.
     */
    public static String substringBefore(String str, String separator) {
        // A null separator returns the whole string.
        if (isEmpty(str) || separator == null) {
            return str;
        }
        // An empty separator matches at index 0, so nothing precedes it.
        if (separator.isEmpty()) {
            return "";
        }
        int pos = str.indexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    /**
     * The elements joined with the separator, null elements as ""; null for a null iterable.
     */
    public static String join(Iterable<?> iterable, String separator) {
        if (iterable == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item != null) {
                builder.append(item);
            }
            // Separators go only between items. A null separator joins with nothing. For example,
            // [a, null, b] with "," gives "a,,b".
            if (iterator.hasNext() && separator != null) {
                builder.append(separator);
            }
        }
        // An empty iterable gives "".
        return builder.toString();
    }
}
