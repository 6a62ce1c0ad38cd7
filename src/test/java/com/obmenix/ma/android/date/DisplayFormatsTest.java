/*
 * Pins the default time zone to UTC and the locale to US around each test, restoring both
 * afterwards, so DateUtil's output can be compared with fixed strings. utc builds the expected
 * instants in UTC.
 */
package com.obmenix.ma.android.date;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** How the screens show an issue's dates. */
@RunWith(RobolectricTestRunner.class)
public class DisplayFormatsTest {

    private TimeZone zone;
    private Locale locale;

    @Before
    public void deviceInUtc() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void apiDatesAreShownInTheDevicesZone() {
        // 23:30 in New York is already the next day in UTC.
        assertEquals("Mar 2, 2018", DateUtil.formatApiv2Date("2018-03-01T23:30:00-05:00"));
        // The same instant written with offset +0000 must format to the same day.
        assertEquals("Mar 2, 2018", DateUtil.formatApiv2Date("2018-03-02T04:30:00+0000"));
        // The expected text comes from the platform's medium-date, short-time format, so it
        // follows the US locale set above.
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(utc(2018, 2, 2, 4, 30)),
                DateUtil.formatDateString("2018-03-01T23:30:00-05:00"));
        // A string that does not parse as a date is returned unchanged.
        assertEquals("yesterday", DateUtil.formatApiv2Date("yesterday"));
        assertEquals("2018-03-02", DateUtil.toYearMonthDayFormat(utc(2018, 2, 2, 23, 59)));
    }

    private static Date utc(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops seconds and milliseconds from the instant; months are zero-based, so month
        // 2 is March.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }
}
