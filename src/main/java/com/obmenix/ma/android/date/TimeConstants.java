/*
 * All values are milliseconds, for example FIFTEEN_SECONDS is 15 * 1000 = 15000.
 */
package com.obmenix.ma.android.date;

/**
 * Class containing some simple time-related constants.
 */
public class TimeConstants {

    public static final long FIFTEEN_SECONDS = 15 * 1000;

    public static final long FIFTEEN_MINS = 15 * 60 * 1000;

    public static final long HTTP_TIMEOUT = FIFTEEN_SECONDS;

    public static final long THIRTY_MINS = 30 * 60 * 1000;

    /**
     * Equals 30 * 60 * 1000 = 1800000 ms.
     */
    public static final long ISSUE_CACHE_MS = THIRTY_MINS;
}
