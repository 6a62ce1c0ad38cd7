package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.objects.apiv2.CommentV2;

import java.util.List;

public interface UserCommentsInteractor extends Interactor<UserCommentsInteractor.Callback> {

  /**
   * Passing true discards cached comments before reloading the first page.
   */
  void loadComments(boolean invalidateCache);

  /**
   * The count is sent to the repository as the paging value.
   */
  void loadMoreComments(int currentItemCount);

  interface Callback {

    void onCommentsRetrieved(List<CommentV2> comments);

    void onMoreCommentsRetrieved(List<CommentV2> comments);

    void onCommentsRetrievedFailed(String message);
  }
}
