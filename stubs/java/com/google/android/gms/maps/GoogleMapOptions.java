/*
 * Stand-in for Google Maps' GoogleMapOptions: a plain Parcelable set of initial map settings
 * (camera, map type, controls, gestures) read by the SupportMapFragment stand-in; written for this
 * project, not the real library. An option left unset keeps the map's default.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions implements Parcelable {

    Boolean zOrderOnTop;
    Boolean compassEnabled;
    Boolean scrollGesturesEnabled;
    Boolean rotateGesturesEnabled;
    Boolean tiltGesturesEnabled;
    Boolean zoomControlsEnabled;
    Boolean zoomGesturesEnabled;
    int mapType = GoogleMap.MAP_TYPE_NORMAL;
    CameraPosition camera;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions zOrderOnTop(boolean zOrderOnTop) {
        this.zOrderOnTop = zOrderOnTop;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions mapType(int mapType) {
        this.mapType = mapType;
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
        writeBoolean(dest, zOrderOnTop);
        writeBoolean(dest, compassEnabled);
        writeBoolean(dest, scrollGesturesEnabled);
        writeBoolean(dest, rotateGesturesEnabled);
        writeBoolean(dest, tiltGesturesEnabled);
        writeBoolean(dest, zoomControlsEnabled);
        writeBoolean(dest, zoomGesturesEnabled);
        dest.writeInt(mapType);
        dest.writeParcelable(camera, flags);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.zOrderOnTop = readBoolean(in);
            options.compassEnabled = readBoolean(in);
            options.scrollGesturesEnabled = readBoolean(in);
            options.rotateGesturesEnabled = readBoolean(in);
            options.tiltGesturesEnabled = readBoolean(in);
            options.zoomControlsEnabled = readBoolean(in);
            options.zoomGesturesEnabled = readBoolean(in);
            options.mapType = in.readInt();
            options.camera = in.readParcelable(CameraPosition.class.getClassLoader());
            return options;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    /** -1 stands for an option left unset. */
    private static void writeBoolean(Parcel dest, Boolean value) {
        dest.writeInt(value == null ? -1 : value ? 1 : 0);
    }

    private static Boolean readBoolean(Parcel in) {
        int value = in.readInt();
        return value == -1 ? null : value == 1;
    }
}
