/*
 * Runs comment loads by passing each request to the repository with itself as the repository
 * callback, then relaying each result to the Callback given to setCallback. Loads are ignored when
 * the user is not authenticated. setCallback must be called before a repository response arrives,
 * because every relay method calls the callback directly.
 */
package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.util.StringUtils;

import java.util.List;

public class UserCommentsInteractorImpl
    implements UserCommentsInteractor, UserCommentsRepository.Callback {

  private final UserCommentsRepository userCommentsRepository;
  private final AuthManagerHelper authManager;
  private Callback callback;

  public UserCommentsInteractorImpl(UserCommentsRepository userCommentsRepository,
      AuthManagerHelper authManager) {
    this.userCommentsRepository = userCommentsRepository;
    this.authManager = authManager;
  }

  @Override public void loadComments(boolean invalidateCache) {
    // An unauthenticated request returns without any callback, so the caller gets neither comments
    // nor a failure message.
    if (!authManager.isAuthenticated()) return;

    if (invalidateCache) {
      userCommentsRepository.invalidateCache();
    }

    // A fresh load always starts at page "1". loadMoreComments passes its own number, so page 3 is
    // sent as "3".
    userCommentsRepository.loadComments("1", this);
  }

  @Override public void loadMoreComments(int page) {
    if (!authManager.isAuthenticated()) return;

    userCommentsRepository.loadMoreComments(String.valueOf(page), this);
  }

  /**
   * Only the repository is released; the callback reference is kept.
   */
  @Override public void destroy() {
    this.userCommentsRepository.destroy();
  }

  @Override public void setCallback(Callback callback) {
    this.callback = callback;
  }

  // UserCommentsRepository.Callback methods
  @Override public void onLoadCommentsSuccess(List<CommentV2> comments) {
    callback.onCommentsRetrieved(comments);
  }

  @Override public void onLoadMoreCommentsSuccess(List<CommentV2> comments) {
    callback.onMoreCommentsRetrieved(comments);
  }

  /**
   * Both kinds of load report failure through the same callback method. When the exception has an
   * error body, its error list is joined with newlines, so ["a", "b"] becomes "a\nb". Otherwise
   * the exception's message is used.
   */
  @Override public void onError(RetrofitException exception) {
    if (exception.getError() == null) {
      callback.onCommentsRetrievedFailed(exception.getMessage());
    } else {
      callback.onCommentsRetrievedFailed(StringUtils.join(exception.getError()
          .errorList(), "\n"));
    }
  }
}
