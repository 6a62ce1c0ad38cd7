/*
 * Stand-in for Google Maps' GoogleMapOptions: a plain Parcelable set of initial map settings
 * read by the SupportMapFragment stand-in; written for this project, not the real library. Only
 * the camera, the zoom buttons and scroll gestures take effect; the other options are accepted
 * and ignored.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions implements Parcelable {

    /**
     * A plain boolean that starts false here, whereas Google Maps keeps an option that was never
     * set as null, meaning no preference, and its getters return that null.
     */
    boolean scrollGesturesEnabled;
    boolean zoomControlsEnabled;
    CameraPosition camera;

    public GoogleMapOptions zOrderOnTop(boolean zOrderOnTop) {
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions mapType(int mapType) {
        return this;
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scrollGesturesEnabled ? 1 : 0);
        dest.writeInt(zoomControlsEnabled ? 1 : 0);
        dest.writeParcelable(camera, flags);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.scrollGesturesEnabled = in.readInt() == 1;
            options.zoomControlsEnabled = in.readInt() == 1;
            options.camera = in.readParcelable(CameraPosition.class.getClassLoader());
            return options;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
