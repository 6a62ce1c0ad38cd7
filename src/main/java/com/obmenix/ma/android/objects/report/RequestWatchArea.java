package com.obmenix.ma.android.objects.report;

/**
 * A zone watched for requests, known by its id.
 */
public class RequestWatchArea {

    /**
     * Zero until set; this class has no setter of its own.
     */
    private int id;

    public int getId() {
        return id;
    }
}
