/*
 * Extracts an integer id and the query parameters from URL strings.
 */
package com.obmenix.ma.android.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Set;

public class IssueUri {

    public int getId(String url){
        int id = -1;
        if (url != null) {
            Uri uri = Uri.parse(url);
            String idString = uri.getLastPathSegment();

            // Strip everything after the dash to just get the id
            idString = StringUtils.substringBefore(idString, "-");

            // For ".../issues/123-broken-light" the last segment yields "123" and so 123; a
            // non-numeric prefix keeps -1, and digits beyond int range make Integer.valueOf throw
            // NumberFormatException.
            if (StringUtils.isNotEmpty(idString) && StringUtils.isNumeric(idString)) {
                id = Integer.valueOf(idString);
            }
        }
        return id;
    }

    public HashMap<String, String> getUrlParams(String url){
        Uri uri;
        HashMap<String, String> paramsMap = new HashMap<>();
        String paramValue;

        if(url != null){
            uri = Uri.parse(url);
            // Opaque URIs such as "mailto:x" skip the loop and give an empty map; for a repeated
            // name, getQueryParameter keeps only its first value.
            if(uri.isHierarchical()){
                Set<String> params = uri.getQueryParameterNames();

                for (String param : params) {
                    paramValue = uri.getQueryParameter(param);
                    paramsMap.put(param,paramValue);
                }
            }
        }
        return paramsMap;
    }
}
