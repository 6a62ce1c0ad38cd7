/*
 * Callback contract fired once a comment finishes uploading, receiving that comment.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Comment;

public interface OnCommentUploadListener {
	void onCommentUploadComplete(Comment comment);
}
