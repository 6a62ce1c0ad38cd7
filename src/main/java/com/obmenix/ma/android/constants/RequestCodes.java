/*
 * Integer codes identifying activity, picker and permission requests; the nested Permission
 * annotation has source retention, so it marks code for readers and tools but is dropped from
 * compiled classes.
 */
package com.obmenix.ma.android.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestCodes {
    /**
     * Most non-permission codes fall in the 1800s, e.g. gallery 1800, login 1805, about 1812; the
     * exceptions are CONNECTION_FAILURE_RESOLUTION at 2600 and CAMERA_FROM_FRAG at 1729.
     */
    public static final int REQUEST_ISSUES_PLACE = 1806; /* Selects a location for issues*/
    public static final int REQUEST_ISSUE_DETAIL = 1807;
    public static final int REQUEST_LOGIN = 1805;
    public static final int REPORT_GALLERY = 1801;
    public static final int REPORT_CAMERA = 1802;
    public static final int ISSUE_CAMERA = 1803;
    public static final int ISSUE_GALLERY = 1804;
    public static final int PICK_SERVICE_REQUEST_TYPE = 1806;
    public static final int GALLERY_CALLBACK = 1800;
    public static final int REQUEST_LOGIN_AND_SHOW_PROFILE = 1808;
    /**
     * Permission prompt codes are grouped by screen in separate thousands: the 1000s for
     * reporting, the 2000s for issue detail, 3000 for place search.
     */
    public static final int PERMISSIONS_REPORT_REQUEST_CAMERA = 1000;
    public static final int PERMISSIONS_REPORT_REQUEST_FINE_LOCATION = 1001;
    public static final int PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE = 1002;
    public static final int PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION = 1003;
    public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_CAMERA = 2000;
    public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_WRITE_STORAGE = 2001;
    public static final int PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION = 3000;
    public static final int CONNECTION_FAILURE_RESOLUTION = 2600;
    public static final int REQUEST_REPORT_MAP = 1809;
    public static final int PLACE_PICKER_ISSUE_REQUEST = 1813;
    public static final int PLACE_PICKER_COMMUNITY_REQUEST = 1814;
    public static final int REQUEST_COMMUNITY_PLACE = 1810;
    public static final int CAMERA_FROM_FRAG = 1729;
    public static final int REQUEST_ISSUE_DETAIL_WITH_REFRESH = 1811;
    public static final int REQUEST_ABOUT = 1812;

    // Marks request codes used for permission requests
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
    }
}
