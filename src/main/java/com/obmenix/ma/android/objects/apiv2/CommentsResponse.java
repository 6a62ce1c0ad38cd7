/*
 * Wraps a list of CommentV2 objects behind a getter and setter; the list stays null until set.
 */
package com.obmenix.ma.android.objects.apiv2;

import java.util.List;

public class CommentsResponse {
    private List<CommentV2> comments;

    public List<CommentV2> getComments() {
        return comments;
    }

    public void setComments(List<CommentV2> comments) {
        this.comments = comments;
    }
}
