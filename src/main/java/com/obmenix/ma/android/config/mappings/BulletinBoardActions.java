/*
 * Action names for a bulletin board entry: web view, browser URL, phone call, or none.
 */
package com.obmenix.ma.android.config.mappings;

public class BulletinBoardActions {
    public static final String WEB_VIEW = "webview";
    public static final String BROWSER = "url";
    public static final String PHONE_NUMBER = "phone";
    public static final String NONE = "none";
}
