/*
 * Contract for loading the signed-in user's comments page by page. Results and failures come back
 * through Callback, which is set through the inherited Interactor setter.
 */
package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.objects.apiv2.CommentV2;

import java.util.List;

public interface UserCommentsInteractor extends Interactor<UserCommentsInteractor.Callback> {

  /**
   * Passing true drops cached comments before the first page is requested.
   */
  void loadComments(boolean invalidateCache);

  /**
   * The page number is sent to the repository as a string.
   */
  void loadMoreComments(int page);

  interface Callback {

    void onCommentsRetrieved(List<CommentV2> comments);

    void onMoreCommentsRetrieved(List<CommentV2> comments);

    void onCommentsRetrievedFailed(String message);
  }
}
