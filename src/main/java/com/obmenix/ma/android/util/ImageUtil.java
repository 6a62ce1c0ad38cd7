/*
 * Reads the GPS position stored in an image's EXIF data. Because ExifInterface is opened here from
 * a file path, the content behind the URI is first copied into a temporary file with an extension
 * derived from its MIME type, and that file is deleted in the finally block whether or not reading
 * succeeds. The result is null when no file could be made, the image has no position, or an
 * IOException occurs.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.file.FileUtil;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceUtils;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    public static LatLng extractLatLongFromImage(Uri uri, Context context){
        File file = null;
        LatLng imageLatLng = null;

        try{
            String mime = SCFServiceUtils.getMimeType(context, uri);
            String ext = SCFServiceUtils.getExtension(uri, mime);
            file = FileUtil.createTempFile(context, uri, ext);
            if(file != null) {
                ExifInterface exif = new ExifInterface(file.getPath());
                float[] latLong = new float[2];
                boolean hasLatLong = exif.getLatLong(latLong);
                if (hasLatLong) {
                    imageLatLng = new LatLng(latLong[0], latLong[1]);
                }
            }
        } catch (IOException e){
            e.printStackTrace();
            Log.d(TAG, "extractLatLongFromImage: Error extracting exif info from " + uri.toString());
        } finally {
            if(file != null){
                file.delete();
            }
        }
        return imageLatLng;
    }
}
