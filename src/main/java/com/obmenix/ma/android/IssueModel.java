/*
 * Holds the state for one issue view: an IssueV2 set from outside, plus a NoticeItem, an int
 * starting at 0 and an ImageCollection, both objects created up front so getters start non-null.
 */
package com.obmenix.ma.android;

import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.media.ImageCollection;
import com.obmenix.ma.android.objects.apiv2.IssueV2;

public class IssueModel {
    private IssueV2 mIssue;

    private NoticeItem notice = new NoticeItem();
    private int noticeIssue  = 0;

    private ImageCollection imageCollection = new ImageCollection();

    public void setIssue(IssueV2 issue) {
        mIssue = issue;
    }

    public int getNoticeIssue() {
        return noticeIssue;
    }

    public void setNoticeIssue(int noticeIssue) {
        this.noticeIssue = noticeIssue;
    }

    public NoticeItem getNotice() {
        return notice;
    }

    public void setNotice(NoticeItem notice) {
        this.notice = notice;
    }

    public ImageCollection getImageCollection() {
        return imageCollection;
    }

    /**
     * Empties the current collection in place instead of swapping it, so any other holder of that
     * same ImageCollection reference sees it cleared too.
     */
    public void clear() {
        imageCollection.clear();
    }
    /**
     * Replaces the reference; a later clear() then acts on this passed-in object.
     */
    public void setImageCollection(ImageCollection imageCollection) {
        this.imageCollection = imageCollection;
    }
}
