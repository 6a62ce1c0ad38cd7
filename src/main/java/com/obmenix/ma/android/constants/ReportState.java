/*
 * Local report states stored as strings, each value prefixed with ReportState: and unique within
 * this class.
 */
package com.obmenix.ma.android.constants;

/**
 * Used to track the state of local reports.
 */
public class ReportState {
    public static final String MARKED_FOR_DELETE = "ReportState:MARKED_FOR_DELETE";
    public static final String NONE = "ReportState:NONE";
    public static final String DRAFT = "ReportState:DRAFT";
    public static final String SENDING = "ReportState:SENDING";
    public static final String SENT = "ReportState:SENT";
}
