package com.obmenix.ma.android.objects.apiv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request type (category) offered at a place, as listed by the API. The url names it: it
 * leads to the detailed type, and two request types are equal when their urls are, whether plain
 * or detailed.
 */
public class ServiceRequestType implements Parcelable {

    private String title;
    private String url;
    private String organization;
    private String potentialDuplicateIssuesUrl;

    public ServiceRequestType() {
    }

    /**
     * Reads in the order writeToParcel writes. DetailedServiceRequestType reads its own fields
     * only after this has run.
     */
    protected ServiceRequestType(Parcel in) {
        title = in.readString();
        url = in.readString();
        organization = in.readString();
        potentialDuplicateIssuesUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The organization or zone the type belongs to; types are grouped by it.
     */
    public String getOrganization() {
        return organization;
    }

    /**
     * Null when the type offers no duplicate search.
     */
    public String getPotentialDuplicateIssuesUrl() {
        return potentialDuplicateIssuesUrl;
    }

    /**
     * An empty type (no url) equals no other type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceRequestType)) return false;
        ServiceRequestType other = (ServiceRequestType) o;
        // A null url makes this false even against another empty type. A detailed and a plain type
        // with the same url are equal both ways, since neither class overrides this.
        return url != null && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: types with the same url hash alike, and every empty type hashes
        // to 0.
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(organization);
        dest.writeString(potentialDuplicateIssuesUrl);
    }

    public static final Creator<ServiceRequestType> CREATOR = new Creator<ServiceRequestType>() {
        @Override
        public ServiceRequestType createFromParcel(Parcel in) {
            return new ServiceRequestType(in);
        }

        @Override
        public ServiceRequestType[] newArray(int size) {
            return new ServiceRequestType[size];
        }
    };
}
