/*
 * Carries the RetrofitException from a failed issue request. getNoticeItem turns that exception
 * into a NoticeItem using NoticeItem.get.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

public class IssueFailureEvent {
    private RetrofitException exception;

    public RetrofitException getException() {
        return exception;
    }

    public IssueFailureEvent(RetrofitException retrofitException) {
        this.exception = retrofitException;
    }

    public NoticeItem getNoticeItem() {
        return NoticeItem.get(this.exception);
    }

}
