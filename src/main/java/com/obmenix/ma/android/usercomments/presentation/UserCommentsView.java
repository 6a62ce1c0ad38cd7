/*
 * Screen contract the comments presenter drives: a progress toggle, a full list, appended pages
 * and an error message.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.ma.android.objects.apiv2.CommentV2;

import java.util.List;

public interface  UserCommentsView {
    void showProgress();
    void hideProgress();
    void showComments(List<CommentV2> comments);
    void showError(String message);
    void showMoreComments(List<CommentV2> comments);
}
