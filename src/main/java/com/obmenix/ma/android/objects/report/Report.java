package com.obmenix.ma.android.objects.report;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.constants.ReportState;
import com.obmenix.ma.android.media.ImageCollection;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceUtils;
import com.obmenix.ma.android.objects.apiv2.DetailedServiceRequestType;
import com.obmenix.ma.android.objects.apiv2.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The report being drafted: where, what (the request type and the answers to its questions) and
 * the photos. A new report is fresh until its starting location has been applied; it starts with
 * the empty request type, so it has no questions until a type is chosen.
 */
public class Report implements Parcelable {

    private LatLng latLng;
    private String address;
    /**
     * Starts as the empty type, so getQuestions and hasRequestType already work before a type is
     * chosen.
     */
    private DetailedServiceRequestType serviceRequestType = new DetailedServiceRequestType();
    private ImageCollection imageCollection = new ImageCollection();
    private User userInfo;
    private boolean anonymizeReporter;
    private int categoriesListSize;
    private String state = ReportState.DRAFT;
    /**
     * notFresh clears this once the starting location has been applied; nothing here sets it back
     * to true.
     */
    private boolean fresh = true;

    /**
     * The location may be null when no starting location is known.
     */
    public Report(LatLng startingLocation) {
        this.latLng = startingLocation;
    }

    protected Report(Parcel in) {
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        address = in.readString();
        // The class name stored with the value picks DetailedServiceRequestType's CREATOR when
        // reading.
        serviceRequestType = in.readParcelable(DetailedServiceRequestType.class.getClassLoader());
        imageCollection = in.readParcelable(ImageCollection.class.getClassLoader());
        userInfo = in.readParcelable(User.class.getClassLoader());
        anonymizeReporter = in.readByte() != 0;
        categoriesListSize = in.readInt();
        state = in.readString();
        fresh = in.readByte() != 0;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void notFresh() {
        fresh = false;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public DetailedServiceRequestType getServiceRequestType() {
        return serviceRequestType;
    }

    /**
     * Setting a type drops the answers given to the previous one, since they belong to its
     * questions.
     */
    public void setServiceRequestType(DetailedServiceRequestType serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }

    /**
     * False for the empty type, which has no url.
     */
    public boolean hasRequestType() {
        // The url, not the title, marks a chosen type, just as equals compares types by url.
        return serviceRequestType.getUrl() != null;
    }

    /**
     * The number of request types offered at the report's location.
     */
    public void setCategoriesListSize(int categoriesListSize) {
        this.categoriesListSize = categoriesListSize;
    }

    public boolean hasManyCategoriesAvailable() {
        // A size of 0 is neither many nor one. It is also the value until setCategoriesListSize is
        // called.
        return categoriesListSize > 1;
    }

    public boolean hasOneCategoryAvailable() {
        return categoriesListSize == 1;
    }

    /**
     * The questions of the chosen type, each with its selected answer; empty while no type is
     * chosen.
     */
    public List<Question> getQuestions() {
        return serviceRequestType.getQuestions();
    }

    /**
     * Selects the answer on the question with the same primary key; an answer to no question of
     * the current type is dropped.
     */
    public void addAnswer(Answer answer) {
        for (Question question : getQuestions()) {
            // Every question with a matching key is updated, not only the first. The question's
            // key is the receiver of equals, so it must not be null.
            if (question.getPrimaryKey().equals(answer.getPrimaryKey())) {
                question.setSelectedAnswer(answer);
            }
        }
    }

    public void removeAnswer(Answer answer) {
        for (Question question : getQuestions()) {
            if (question.getPrimaryKey().equals(answer.getPrimaryKey())) {
                // Only the key is compared; the selection is cleared whatever answer text was
                // passed in.
                question.setSelectedAnswer(null);
            }
        }
    }

    public ImageCollection getImageCollection() {
        return imageCollection;
    }

    /**
     * The first image, or null without images.
     */
    public Uri getPrimaryImagePath() {
        List<Uri> imagePaths = imageCollection.getImagePaths();
        // The primary image is whichever image the collection lists first.
        return imagePaths.isEmpty() ? null : imagePaths.get(0);
    }

    public boolean getAnonymizeReporter() {
        return anonymizeReporter;
    }

    public void setAnonymizeReporter(boolean anonymizeReporter) {
        this.anonymizeReporter = anonymizeReporter;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One of the ReportState values; a new report is a draft.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * The text fields of the create-issue request: lat, lng, address, request_type_url,
     * anonymize_reporter and answers[primary key] for each answered question.
     */
    public Map<String, RequestBody> partMap() {
        Map<String, RequestBody> parts = new HashMap<>();
        // For example, a latitude of 45.5017 is sent as "45.5017".
        parts.put("lat", textPart(String.valueOf(latLng.latitude)));
        parts.put("lng", textPart(String.valueOf(latLng.longitude)));
        parts.put("address", textPart(address));
        parts.put("request_type_url", textPart(serviceRequestType.getUrl()));
        // Sent as "true" or "false".
        parts.put("anonymize_reporter", textPart(String.valueOf(anonymizeReporter)));
        // Unanswered questions send no part. An answer to the question with key "12" is sent as
        // answers[12].
        for (Question question : getQuestions()) {
            Answer answer = question.getSelectedAnswer();
            if (answer != null) {
                parts.put("answers[" + question.getPrimaryKey() + "]", textPart(answer.getAnswer()));
            }
        }
        return parts;
    }

    /**
     * One "images[]" file part per image, in order; reading an image into its upload copy can
     * fail.
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public List<MultipartBody.Part> getImageParts(Context context) throws IOException {
        List<MultipartBody.Part> images = new ArrayList<>();
        for (Uri uri : imageCollection.getImagePaths()) {
            // The first image that fails to read ends the whole call with IOException.
            images.add(SCFServiceUtils.getImageMultipartBody("images[]", uri, context));
        }
        return images;
    }

    private static RequestBody textPart(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the order the Parcel constructor reads in, so the two must change
        // together.
        dest.writeParcelable(latLng, flags);
        dest.writeString(address);
        dest.writeParcelable(serviceRequestType, flags);
        dest.writeParcelable(imageCollection, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeByte((byte) (anonymizeReporter ? 1 : 0));
        dest.writeInt(categoriesListSize);
        dest.writeString(state);
        dest.writeByte((byte) (fresh ? 1 : 0));
    }

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };
}
