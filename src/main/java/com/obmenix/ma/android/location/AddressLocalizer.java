package com.obmenix.ma.android.location;

import android.location.Address;

/**
 * Builds the display strings of an {@link Address}. An address with no locality or region (such
 * as the placeholder whose only line is an error message) falls back to its address lines.
 */
public class AddressLocalizer {
    private static final String SEPARATOR = ", ";

    /**
     * All address lines joined, e.g. "1737 Main St, Columbia, SC 29201, USA".
     */
    public static String getAddressString(Address address) {
        StringBuilder builder = new StringBuilder();
        // getMaxAddressLineIndex is -1 when there are no lines, so the loop is skipped and "" is
        // returned. Null or empty lines add no separator.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            String line = address.getAddressLine(i);
            if (line != null && !line.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(line);
            }
        }
        return builder.toString();
    }

    /**
     * The first address line, e.g. "1737 Main St"; empty when the address has no lines.
     */
    public static String getShortAddressString(Address address) {
        String firstLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        return firstLine != null ? firstLine : "";
    }

    /**
     * Locality and region, e.g. "Columbia, South Carolina"; the whole address when both are
     * missing.
     */
    public static String getAddressLocalityAndRegionString(Address address) {
        String locality = address.getLocality();
        String region = address.getAdminArea();
        // Example: locality "Columbia" with no region gives "Columbia". An error placeholder with
        // no locality or region gives its lines.
        if (locality == null && region == null) {
            return getAddressString(address);
        }
        if (locality == null) {
            return region;
        }
        if (region == null) {
            return locality;
        }
        return locality + SEPARATOR + region;
    }
}
