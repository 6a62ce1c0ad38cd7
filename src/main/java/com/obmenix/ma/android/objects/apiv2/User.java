package com.obmenix.ma.android.objects.apiv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user's profile, also used for an issue's reporter and a comment's author. Read
 * with the API's snake_case naming and stored with plain Gson, so the fields carry no annotations.
 */
public class User implements Parcelable {

    private String name;
    private String email;
    private String avatarSquareImageUrl;
    private boolean canAcknowledge;

    /**
     * This is the only constructor and it is for parceling. Other instances come from Gson, which
     * can build objects without a visible constructor.
     */
    protected User(Parcel in) {
        name = in.readString();
        email = in.readString();
        avatarSquareImageUrl = in.readString();
        // canAcknowledge travels as one byte, 1 for true. The read order must match writeToParcel.
        canAcknowledge = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarSquareImageUrl() {
        return avatarSquareImageUrl;
    }

    /**
     * False when the profile carries no flag.
     */
    public boolean getCanAcknowledge() {
        return canAcknowledge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(avatarSquareImageUrl);
        dest.writeByte((byte) (canAcknowledge ? 1 : 0));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
