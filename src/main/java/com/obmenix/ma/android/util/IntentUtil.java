package com.obmenix.ma.android.util;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * Matches deep links of the form obmenix.com plus a path pattern.
 */
public class IntentUtil {

    public static final String INTENT_URI_AUTHORITY = "obmenix.com";
    public static final String REPORT_PATH = "/report";
    public static final String ISSUES_PATH = "/issues/*";
    public static final int URI_MATCH = 1;

    static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    /**
     *
     * @param intent Intent to be checked
     * @param path Path to be checked
     * @return True if link matches the provided URI authority and specified path, false if not
     */
    public static boolean isDeepLink(Intent intent, String path){
        String action;
        Uri actionUri;

        boolean retVal = false;

        if(intent != null){
            action = intent.getAction();

            // Only VIEW intents carrying a data URI can be deep links.
            if(!StringUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)){
                actionUri = intent.getData();

                if(actionUri != null){
                    // a fresh matcher so only the requested path can match
                    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
                    matcher.addURI(INTENT_URI_AUTHORITY, path, URI_MATCH);
                    retVal = matcher.match(actionUri) == URI_MATCH;
                }
            }
        }
        return retVal;
    }

    /**
     * Any send or send-multiple intent counts; the content type is not checked.
     */
    public static boolean isShareImageIntent(Intent intent) {
        String action = "";

        if (intent != null) {
            action = intent.getAction();
        }

        return Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);
    }
}
