/*
 * Contract for loading the user's issues: callers register a Callback, then request the first page
 * or a later one, and get back a full list, an appended page or an error text.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public interface UserIssuesInteractor extends Interactor<UserIssuesInteractor.Callback> {

    void loadIssues(boolean invalidateCache);

    void loadMore(int page);

    interface Callback {
        void onIssuesRetrieved(List<Issue> issues);
        void onIssuesRetrievedFailed(String error);
        void onMoreIssuesRetrieved(List<Issue> issues);
    }

}
