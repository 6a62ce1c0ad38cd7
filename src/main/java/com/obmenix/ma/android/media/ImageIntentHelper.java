package com.obmenix.ma.android.media;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the image Uris out of an activity result.
 */
public class ImageIntentHelper {

    /**
     * A multiple pick carries its images as clip data, a single pick as the intent data. A camera
     * result usually has no data intent at all (the photo went to the file given to the camera),
     * and then the list is empty.
     */
    public static List<Uri> getUris(Intent data) {
        // Never null, so it can go straight to receiveImages.
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Clip data takes precedence over getData, so a Uri present in both forms is added
                // once.
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        return uris;
    }
}
