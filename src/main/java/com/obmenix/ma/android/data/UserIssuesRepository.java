/*
 * Declares how a user's issues are loaded page by page: whole issue responses for the first or
 * later pages, or a network error, through one callback, with a cache that can be invalidated.
 */
package com.obmenix.ma.android.data;

import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;

public interface UserIssuesRepository extends Repository {
    interface Callback {
        void onLoadIssuesSuccess(IssuesResponse issuesResponse);

        void onLoadMoreIssuesSuccess(IssuesResponse issuesResponse);

        void onError(RetrofitException e);
    }

    void loadIssues(String page, Callback callback);

    /**
     * Results of this call arrive through onLoadMoreIssuesSuccess rather than onLoadIssuesSuccess.
     */
    void loadMoreIssues(String page, Callback callback);

    void invalidateCache();
}
