/*
 * Checks authentication, then asks UserIssuesRepository for a page of issues, passing itself as
 * the repository callback. Replies are converted with Issue.listFromIssueV2 and forwarded to the
 * registered UserIssuesInteractor.Callback. The first page is always requested as "1" and later
 * pages by their number, both as strings. setCallback must be called before any load, because the
 * success and error handlers use callback without a null check.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;
import com.obmenix.ma.android.objects.issue.Issue;

import javax.inject.Inject;

public class UserIssuesInteractorImpl implements UserIssuesInteractor, UserIssuesRepository.Callback {

    private UserIssuesRepository repository;
    private AuthManagerHelper authManager;
    private UserIssuesInteractor.Callback callback;

    @Inject
    public UserIssuesInteractorImpl(UserIssuesRepository repository, AuthManagerHelper authManager) {
        this.repository = repository;
        this.authManager = authManager;
    }

    @Override
    public void loadIssues(boolean invalidateCache) {
        // When the user is not authenticated nothing is requested and no callback ever fires for
        // this call.
        if(authManager.isAuthenticated()) {
            if (invalidateCache) {
                repository.invalidateCache();
            }
            // A cache invalidation, when asked for, happens before the request, so the first page
            // is then fetched fresh.
            repository.loadIssues(String.valueOf(1), this);
        }
    }

    @Override
    public void loadMore(int page) {
        if(authManager.isAuthenticated()) {
            repository.loadMoreIssues(String.valueOf(page), this);
        }
    }

    @Override
    public void setCallback(UserIssuesInteractor.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        repository.destroy();
    }

    @Override
    public void onLoadIssuesSuccess(IssuesResponse issuesResponse) {
        callback.onIssuesRetrieved(Issue.listFromIssueV2(issuesResponse.getIssues()));
    }

    @Override
    public void onLoadMoreIssuesSuccess(IssuesResponse issuesResponse) {
        callback.onMoreIssuesRetrieved(Issue.listFromIssueV2(issuesResponse.getIssues()));
    }

    @Override
    public void onError(RetrofitException e) {
        // Failures of both first-page and later-page loads arrive here and are all reported
        // through onIssuesRetrievedFailed.
        callback.onIssuesRetrievedFailed(e.getErrorMessages());
    }

}
