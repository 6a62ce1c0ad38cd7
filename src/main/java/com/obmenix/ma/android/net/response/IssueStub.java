/*
 * Carries an issue's rating and status as plain strings; IssueActionResponse.getStatus reads
 * status.
 */
package com.obmenix.ma.android.net.response;

public class IssueStub {

    public String rating;
    public String status;
}
