package com.obmenix.ma.android.objects.issue;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.RequiresPermission;

import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Something the user sends about an issue: a plain comment with optional text and photos, or an
 * action (vote, revoked vote, follow, status change), told apart by the comment type (see
 * CommentType). Everything lives in these fields, so a comment stored with plain Gson and read
 * back as a Comment is sent the same way; photos are kept as uri strings for that reason.
 */
public class Comment implements Serializable {

    private int issueId;
    private String commentType;
    private String comment;
    private List<String> imageUris = new ArrayList<>();

    /**
     * A plain comment on the issue.
     */
    public Comment(int issueId, String comment, List<Uri> images) {
        // The type constructor runs first, so the comment type is set before the text and photos.
        this(issueId, CommentType.COMMENT);
        this.comment = comment;
        // Each Uri is stored as a string so the comment stays Serializable and survives Gson.
        // images must not be null, but it may be empty.
        for (Uri image : images) {
            imageUris.add(image.toString());
        }
    }

    protected Comment(int issueId, String commentType) {
        this.issueId = issueId;
        this.commentType = commentType;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getCommentType() {
        return commentType;
    }

    /**
     * The text parts: "comment", always present (empty without text) so that a multipart request
     * is never empty.
     */
    public Map<String, RequestBody> partMap() {
        Map<String, RequestBody> parts = new HashMap<>();
        // A null comment is sent as an empty string rather than left out.
        parts.put("comment", RequestBody.create(MediaType.parse("text/plain"), comment != null ? comment : ""));
        return parts;
    }

    /**
     * One "images[]" file part per photo, in order; reading a photo into its upload copy can fail.
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public List<MultipartBody.Part> getExtraImagesMap(Context context) throws IOException {
        List<MultipartBody.Part> images = new ArrayList<>();
        for (String imageUri : imageUris) {
            // Each stored string is parsed back into a Uri. The first photo that fails ends the
            // whole call with IOException.
            images.add(SCFServiceUtils.getImageMultipartBody("images[]", Uri.parse(imageUri), context));
        }
        return images;
    }
}
