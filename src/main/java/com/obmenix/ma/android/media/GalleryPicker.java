package com.obmenix.ma.android.media;

import android.content.Intent;

/**
 * Builds the intent that lets the user pick one or more images from the gallery or file apps.
 */
public class GalleryPicker {

    public static Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Restricts the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Apps may ignore this and return a single image. ImageIntentHelper reads both forms.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }
}
