/*
 * Carries a hosted screen's title and optional action across a Parcel: writeToParcel writes the
 * two strings, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.obmenix.ma.android.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a hosted screen is opened with, passed in its arguments under "page_params": the title
 * to show and an optional action to carry out (e.g. "com.obmenix.actions.SEND_REPORT_ON_RETURN").
 */
public class PageParams implements Parcelable {

    private String displayName;
    private String actionExtra;

    /**
     * Leaves the action null until setActionExtra is called.
     */
    public PageParams(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Must read in the order writeToParcel writes, title then action; swapping either side mixes
     * the two up.
     */
    protected PageParams(Parcel in) {
        displayName = in.readString();
        actionExtra = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getActionExtra() {
        return actionExtra;
    }

    public void setActionExtra(String actionExtra) {
        this.actionExtra = actionExtra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(actionExtra);
    }

    /**
     * Android looks this field up by name to rebuild the object from a Parcel.
     */
    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
