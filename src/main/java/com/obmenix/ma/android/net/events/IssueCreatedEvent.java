/*
 * Wraps a Retrofit response to an issue creation. It turns the IssueV2 into an Issue only when the
 * response succeeded. The HTTP status code then decides which NoticeItem is shown.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Issue;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class IssueCreatedEvent {

    private Issue issue;
    private Response response;

    /**
     * isCreated reads the response field, so that field must be assigned first. Passing a null
     * response throws a NullPointerException here.
     */
    public IssueCreatedEvent(IssueV2 issue, Response response) {
        this.response = response;
        if (isCreated()) {
            // Any 2xx status is a success. For example, both 201 and 202 convert the issue, while
            // 400 leaves it null.
            this.issue = Issue.fromIssue2(issue);
        } else {
            this.issue = null;
        }
    }

    public Issue getIssue() {
        return issue;
    }

    public Response getResponse() {
        return response;
    }

    public NoticeItem getNoticeItem() {
        // Only a status of 202 gives ACCEPTED. Every other status gives CREATED, including
        // failures: a 201 response and a 500 response both give CREATED.
        return isAccepted() ? NoticeItem.ACCEPTED() : NoticeItem.CREATED();
    }

    public boolean isAccepted() {
        return getResponse().code() == HttpURLConnection.HTTP_ACCEPTED;
    }

    public boolean isCreated() {
        return getResponse().isSuccessful();
    }
}
