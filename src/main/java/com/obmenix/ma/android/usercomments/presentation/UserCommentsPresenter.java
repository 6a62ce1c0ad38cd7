/*
 * Presenter between a comments view and UserCommentsInteractor. Each load request first shows
 * progress on the view and then asks the interactor. The interactor answers through the Callback
 * methods here, which hide progress and pass the comments or the error text to the view. Both
 * collaborators come through the constructor, which also registers the presenter as the
 * interactor's callback, so results can be delivered as soon as the object exists.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import java.util.List;

import javax.inject.Inject;

public class UserCommentsPresenter extends BasePresenter<UserCommentsView> implements UserCommentsInteractor.Callback {

    /**
     * Fixed at construction: setView below does not replace it, so results always go to the
     * injected view.
     */
    private final UserCommentsView userCommentsView;
    private final UserCommentsInteractor userCommentsInteractor;

    @Inject
    public UserCommentsPresenter(UserCommentsView userCommentsView, UserCommentsInteractor userCommentsInteractor) {
        this.userCommentsView = userCommentsView;
        this.userCommentsInteractor = userCommentsInteractor;
        this.userCommentsInteractor.setCallback(this);
    }

    @Override
    public void setView(UserCommentsView userCommentsView) {
        // view is final
    }


    @Override
    public void stop() {
        userCommentsInteractor.destroy();
    }

    public void loadComments(boolean invalidateCache) {
        userCommentsView.showProgress();
        userCommentsInteractor.loadComments(invalidateCache);
    }

    /**
     * The page number goes to the interactor unchanged, and results come back through
     * onMoreCommentsRetrieved rather than onCommentsRetrieved, so the view appends them instead of
     * replacing the list.
     */
    public void loadMoreComments(int page) {
        userCommentsView.showProgress();
        userCommentsInteractor.loadMoreComments(page);
    }

    @Override
    public void onCommentsRetrieved(List<CommentV2> commentV2s) {
        userCommentsView.hideProgress();
        userCommentsView.showComments(commentV2s);
    }

    @Override
    public void onCommentsRetrievedFailed(String error) {
        userCommentsView.hideProgress();
        userCommentsView.showError(error);
    }

    @Override
    public void onMoreCommentsRetrieved(List<CommentV2> commentV2s) {
        userCommentsView.hideProgress();
        userCommentsView.showMoreComments(commentV2s);
    }
}
