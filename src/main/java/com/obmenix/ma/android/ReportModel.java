/*
 * Holds a single NoticeItem for a report, created empty so getNotice starts non-null.
 */
package com.obmenix.ma.android;

import com.obmenix.ma.android.fragments.NoticeItem;

public class ReportModel {

    NoticeItem notice = new NoticeItem();

    public NoticeItem getNotice() {
        return notice;
    }

    public void setNotice(NoticeItem notice) {
        this.notice = notice;
    }
}
