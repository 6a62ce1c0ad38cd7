package com.obmenix.ma.android.cache;

/**
 * Really just defining the different cache keys
 */
public class CacheTags {
    //indexes the cache object
    public static final String ISSUES = "ISSUES";
}
