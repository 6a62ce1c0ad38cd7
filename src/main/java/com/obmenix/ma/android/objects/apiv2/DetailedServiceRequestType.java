package com.obmenix.ma.android.objects.apiv2;

import android.os.Parcel;

import com.obmenix.ma.android.objects.report.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * A request type with the questions a report of it must answer, and where it stands against the
 * app's zones: foreign (it belongs to another organization) or unaffiliated (to none). Built
 * with no arguments it is the empty type of a report that has none chosen yet.
 */
public class DetailedServiceRequestType extends ServiceRequestType {

    private boolean foreign;
    private boolean unaffiliated;
    /**
     * Set here so that both the no-argument type and a Gson response without questions start with
     * an empty list.
     */
    private List<Question> questions = new ArrayList<>();

    public DetailedServiceRequestType() {
    }

    protected DetailedServiceRequestType(Parcel in) {
        // The base fields are read first, matching writeToParcel, where super writes before the
        // flags and the questions.
        super(in);
        foreign = in.readByte() != 0;
        unaffiliated = in.readByte() != 0;
        // A list written by writeTypedList comes back as a new list in the same order.
        questions = in.createTypedArrayList(Question.CREATOR);
    }

    public boolean isForeign() {
        return foreign;
    }

    public boolean isUnaffiliated() {
        return unaffiliated;
    }

    /**
     * Never null: empty for the empty type, and kept by Gson when the response has no questions.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (foreign ? 1 : 0));
        dest.writeByte((byte) (unaffiliated ? 1 : 0));
        dest.writeTypedList(questions);
    }

    public static final Creator<DetailedServiceRequestType> CREATOR = new Creator<DetailedServiceRequestType>() {
        @Override
        public DetailedServiceRequestType createFromParcel(Parcel in) {
            return new DetailedServiceRequestType(in);
        }

        @Override
        public DetailedServiceRequestType[] newArray(int size) {
            return new DetailedServiceRequestType[size];
        }
    };
}
