/*
 * Holds one question's answer as two strings and carries them across a Parcel, writing the primary
 * key then the answer and reading them back in that order through CREATOR.
 */
package com.obmenix.ma.android.objects.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer given to one question, keyed by the question's primary key.
 */
public class Answer implements Parcelable {

    private String primaryKey;
    private String answer;

    public Answer(String primaryKey, String answer) {
        this.primaryKey = primaryKey;
        this.answer = answer;
    }

    /**
     * Reads fields in writeToParcel's order; a null string written there comes back as null.
     */
    protected Answer(Parcel in) {
        primaryKey = in.readString();
        answer = in.readString();
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(primaryKey);
        dest.writeString(answer);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
