package com.obmenix.ma.android.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display. The API writes dates as "yyyy-MM-dd'T'HH:mm:ssZZZZZ", e.g.
 * "2018-03-01T14:05:00-05:00"; they are shown in the device's time zone and locale.
 */
public class DateUtil {

    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    /**
     * Android reads "-05:00" with ZZZZZ, but a Java runtime's SimpleDateFormat (as under
     * Robolectric) reads only "-0500" with it; this pattern reads "-05:00" and "Z" there.
     */
    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * A day stamp such as "2018-03-01", equal for all times of the same local day.
     */
    public static String toYearMonthDayFormat(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language. The default time zone
        // picks the day: "2018-03-01T23:30:00-05:00" gives "2018-03-02" on a device set to UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * An API date with date and time, e.g. "Mar 1, 2018 2:05 PM", as shown on comments. A
     * string that is not an API date is returned unchanged.
     */
    public static String formatDateString(String apiDate) {
        return format(apiDate, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
    }

    /**
     * An API date as a date only, e.g. "Mar 1, 2018", as shown on issues. A string that is not
     * an API date is returned unchanged.
     */
    public static String formatApiv2Date(String apiDate) {
        return format(apiDate, DateFormat.getDateInstance(DateFormat.MEDIUM));
    }

    /**
     * apiDate must not be null, because parse's NullPointerException is not caught. A new
     * SimpleDateFormat is built per pattern and call, since the class is not thread-safe.
     */
    private static String format(String apiDate, DateFormat displayFormat) {
        for (String pattern : new String[]{API_DATE_FORMAT, ISO_8601_FORMAT}) {
            try {
                // IllegalArgumentException is caught too, because a runtime that does not know a
                // pattern letter, such as XXX on older Android, throws it from the constructor.
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(apiDate);
                return displayFormat.format(date);
            } catch (ParseException | IllegalArgumentException e) {
                // try the next pattern
            }
        }
        return apiDate;
    }
}
