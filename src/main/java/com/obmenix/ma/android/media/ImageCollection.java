package com.obmenix.ma.android.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The images attached to a report or a comment, in the order they were added, with the position
 * of the image currently shown. Holds at most {@link #MAX_IMAGES} images when filled through
 * {@link #receiveImages}.
 */
public class ImageCollection implements MultiImageModel, Parcelable {

    public static final int MAX_IMAGES = 5;

    /**
     * Kept in the order added; position is an index into this list.
     */
    private ArrayList<Uri> imagePaths = new ArrayList<>();
    private int position = 0;
    /**
     * True while the only image is the one reserved for a camera photo that has not come back.
     */
    private boolean firstCapturePending;

    public ImageCollection() {
    }

    /**
     * Must read in the order writeToParcel writes. firstCapturePending is not parcelled, so a
     * restored collection starts with it false.
     */
    protected ImageCollection(Parcel in) {
        imagePaths = in.createTypedArrayList(Uri.CREATOR);
        position = in.readInt();
    }

    /**
     * Adds the new images in order until the collection is full; images already held are skipped.
     * The shown position moves to the last image added.
     */
    @Override
    public void receiveImages(List<Uri> uris, MultiImageModel.Callback callback) {
        // A camera photo reserved by addImagePath counts as added once its result comes in.
        boolean wasEmpty = imagePaths.isEmpty() || firstCapturePending;
        // Example: a camera path reserved in an empty collection, then a camera result with no
        // uris. wasEmpty is true, one path is held, and onFirstImageAdded fires.
        firstCapturePending = false;
        int extraImages = 0;
        for (Uri uri : uris) {
            // Matched by Uri equality, against held images and those added earlier in this call.
            // Skipped duplicates are not counted as extra.
            if (imagePaths.contains(uri)) {
                continue;
            }
            // Example: 3 held and 4 new distinct uris gives 2 added and extraImages 2.
            if (isFull()) {
                extraImages++;
            } else {
                addImagePath(uri);
            }
        }
        if (extraImages > 0) {
            // Reported once, with the total, before onFirstImageAdded.
            callback.onImageNumberExceeded(extraImages);
        }
        // A call that leaves an empty collection empty fires no callback.
        if (wasEmpty && !imagePaths.isEmpty()) {
            callback.onFirstImageAdded();
        }
    }

    @Override
    public void removeLastImage() {
        // Appending in addImagePath puts the reserved camera path last, so it is the one removed
        // here.
        firstCapturePending = false;
        if (!imagePaths.isEmpty()) {
            imagePaths.remove(imagePaths.size() - 1);
            clampPosition();
        }
    }

    /**
     * Adds one image without checking the limit and shows it: the path a camera photo will be
     * written to, before the camera has taken it.
     */
    public void addImagePath(Uri uri) {
        // Only a path added to an empty collection is marked pending; any later addition clears
        // the mark.
        firstCapturePending = imagePaths.isEmpty();
        imagePaths.add(uri);
        position = imagePaths.size() - 1;
    }

    public List<Uri> getImagePaths() {
        // Returns the list itself, not a copy. Changes made through it change this collection.
        return imagePaths;
    }

    public boolean isFull() {
        // Uses >= because addImagePath can push the size past MAX_IMAGES.
        return imagePaths.size() >= MAX_IMAGES;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Shows the image at the given index; callers pass an index inside the collection.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Removes the image currently shown; the image after it (or the new last one) is shown next.
     */
    public void removeCurrentImage() {
        if (!imagePaths.isEmpty()) {
            // Removes by index, not by Uri. Example: with 3 images at index 2, the position clamps
            // to 1; at index 0 it stays 0 and shows the former second image.
            imagePaths.remove(position);
            clampPosition();
        }
    }

    public void clear() {
        imagePaths.clear();
        position = 0;
    }

    private void clampPosition() {
        // Only ever lowers the position. Size 0 gives max(0, -1) = 0.
        if (position > imagePaths.size() - 1) {
            position = Math.max(0, imagePaths.size() - 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the order the Parcel constructor reads: list, then position.
        dest.writeTypedList(imagePaths);
        dest.writeInt(position);
    }

    public static final Creator<ImageCollection> CREATOR = new Creator<ImageCollection>() {
        @Override
        public ImageCollection createFromParcel(Parcel in) {
            return new ImageCollection(in);
        }

        @Override
        public ImageCollection[] newArray(int size) {
            return new ImageCollection[size];
        }
    };
}
