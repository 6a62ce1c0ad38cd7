package com.obmenix.ma.android.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera app from a fragment, with the photo written to a new file in the app's
 * pictures dir, shared with the camera through the FileProvider. The file's Uri is handed to the
 * callback once the camera is started, before its result arrives in the fragment's
 * onActivityResult under the request code given.
 */
public class CameraHelper {

    private final Fragment fragment;
    private final Callback callback;

    public CameraHelper(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Reports failure when no file can be made or no camera app exists. In the second case the
     * empty file is deleted first.
     */
    public void launchCamera(int requestCode) {
        File imageFile;
        try {
            // The fragment must be attached: its context supplies the storage dir and the provider
            // authority.
            imageFile = createImageFile(fragment.getContext());
        } catch (IOException e) {
            // No file was created, so there is nothing to delete.
            callback.onCameraLaunchFailure();
            return;
        }
        // A file:// Uri may not leave the app (FileUriExposedException since Android 7): the camera
        // gets a content:// Uri of the manifest's FileProvider.
        Uri uri = FileProvider.getUriForFile(fragment.getContext(),
                fragment.getContext().getPackageName() + ".fileprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo to this Uri instead of returning it
        // in the result intent. That is why a camera result usually has no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // The result comes back to this fragment's onActivityResult under requestCode.
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No camera app to take the picture.
            imageFile.delete();
            callback.onCameraLaunchFailure();
            return;
        }
        // The camera activity only shows after this call returns, so the path is known to the
        // callback before any result can arrive.
        callback.onCameraLaunchSuccess(uri);
    }

    private File createImageFile(Context context) throws IOException {
        // Locale.US keeps the digits ASCII under any default locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random part after the prefix, so two photos taken in the same
        // second still get distinct names.
        return File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
    }

    public interface Callback {
        /**
         * Called with the Uri the photo will be written to, once the camera has been started.
         */
        void onCameraLaunchSuccess(Uri uri);

        void onCameraLaunchFailure();
    }
}
