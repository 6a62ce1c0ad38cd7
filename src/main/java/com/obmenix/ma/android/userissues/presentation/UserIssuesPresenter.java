/*
 * Presenter linking UserIssuesView to UserIssuesInteractor: load calls show progress and forward
 * to the interactor, whose Callback methods pass issues, appended pages or errors back to the
 * view. The interactor comes through method injection, which also registers this presenter as its
 * callback. The view is set later by setView and cleared by destroy.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import java.util.List;

import javax.inject.Inject;

public class UserIssuesPresenter extends BasePresenter<UserIssuesView> implements UserIssuesInteractor.Callback{

    private UserIssuesInteractor userIssuesInteractor;
    private UserIssuesView view;

    @Inject
    public UserIssuesPresenter() {
    }

    @Override
    public void setView(UserIssuesView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        userIssuesInteractor.destroy();
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Inject
    public void setUserIssuesInteractor(UserIssuesInteractor userIssuesInteractor) {
        this.userIssuesInteractor = userIssuesInteractor;
        this.userIssuesInteractor.setCallback(this);
    }

    /**
     * setView must have run first, because view is used without a null check.
     */
    public void loadIssues(boolean invalidateCache) {
        view.showProgress();
        userIssuesInteractor.loadIssues(invalidateCache);
    }

    public void loadMoreIssues(int page) {
        view.showProgress();
        userIssuesInteractor.loadMore(page);
    }

    /**
     * For first-page results the view gets the list before progress is hidden;
     * onMoreIssuesRetrieved does the reverse order.
     */
    @Override
    public void onIssuesRetrieved(List<Issue> issues) {
        view.showIssues(issues);
        view.hideProgress();
    }

    @Override
    public void onIssuesRetrievedFailed(String error) {
        view.showError(error);
        view.hideProgress();
    }

    @Override
    public void onMoreIssuesRetrieved(List<Issue> issues) {
        view.hideProgress();
        view.showMoreIssues(issues);
    }
}
