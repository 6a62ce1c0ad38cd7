/*
 * Builds multipart upload parts from content URIs and holds a page-size constant.
 * getImageMultipartBody resolves a MIME type, derives an extension from it, obtains a temp file
 * from FileUtil for the URI and wraps it in a form-data part; getMimeType in turn uses
 * getExtension when the content resolver knows no type.
 */
package com.obmenix.ma.android.net.retrofit.api;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.webkit.MimeTypeMap;

import com.obmenix.ma.android.file.FileUtil;
import com.obmenix.ma.android.util.StringUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SCFServiceUtils {

    public static final String ISSUES_PER_PAGE = "25";

    @Nullable
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public static MultipartBody.Part getImageMultipartBody(String partName, Uri uri, Context context)
            throws IOException {
        final String mimeType = getMimeType(context, uri);
        final String extension = getExtension(uri, mimeType);
        final File file = FileUtil.createTempFile(context, uri, extension);
        final RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        // The part's filename is the temp file's name, not one taken from the URI.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType = context.getContentResolver()
                                 .getType(uri);
        if (StringUtils.isBlank(mimeType)) {
            // Octet-stream is only a placeholder here; if MimeTypeMap gives it no extension,
            // getExtension falls back to the path, so "/pics/cat.jpg" yields "jpg" and then
            // "image/jpeg".
            String extension = getExtension(uri, "application/octet-stream");
            if (!StringUtils.isBlank(extension)) {
                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                mimeType = mime.getMimeTypeFromExtension(extension);
            }
            // No extension, or an unknown one, gives the octet-stream type.
            if (StringUtils.isBlank(mimeType)) {
                mimeType = "application/octet-stream";
            }
        }
        return mimeType;
    }

    public static String getExtension(Uri uri, String mimeType) {

        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The MIME type wins over the path, so "image/png" yields "png" even for a path ending in
        // ".jpg".
        String extension = mime.getExtensionFromMimeType(mimeType);
        if (StringUtils.isBlank(extension)) {
            // Only the URI's path is used, so any query is dropped before the extension is read
            // from a file URI string.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath()))
                                                               .toString());
        }

        return extension;
    }
}
