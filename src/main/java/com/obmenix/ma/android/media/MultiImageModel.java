package com.obmenix.ma.android.media;

import android.net.Uri;

import java.util.List;

/**
 * A model that holds several images and takes them in from camera, gallery or share intents.
 */
public interface MultiImageModel {

    /**
     * Adds the given images up to the model's limit; the callback hears about images that did not
     * fit and about the first image of an empty model.
     */
    void receiveImages(List<Uri> uris, Callback callback);

    /**
     * Drops the most recently added image, e.g. the path reserved for a cancelled camera capture.
     */
    void removeLastImage();

    /**
     * ImageCollection may fire both in one call: onImageNumberExceeded first, then
     * onFirstImageAdded.
     */
    interface Callback {
        void onImageNumberExceeded(int extraImages);
        void onFirstImageAdded();
    }
}
