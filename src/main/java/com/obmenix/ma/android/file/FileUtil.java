package com.obmenix.ma.android.file;

import android.content.Context;
import android.net.Uri;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Copies the content behind the uri into a new file in the app's cache directory, named with
     * the given extension (e.g. "jpg"). The caller deletes the file when done.
     */
    public static File createTempFile(Context context, Uri uri, String ext) throws IOException {
        // The prefix needs at least three characters. A null ext gives the default ".tmp" suffix;
        // "jpg" gives a name such as content12345.jpg.
        File file = File.createTempFile("content", ext != null ? "." + ext : null, context.getCacheDir());
        // The file already exists at this point. If opening or copying fails, the exception leaves
        // an empty file in the cache directory.
        InputStream in = context.getContentResolver().openInputStream(uri);
        // Closes the stream when done.
        FileUtils.copyInputStreamToFile(in, file);
        return file;
    }
}
