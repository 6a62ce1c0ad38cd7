/*
 * Declares how to load a page of issues for the list or for the map. The refresh flag is passed
 * through unchanged to the success callback, and failures carry a RetrofitException.
 */
package com.obmenix.ma.android.data.issues;

import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssueV2;

import java.util.List;

public interface IssuesRepository extends Repository {

    interface IssuesLoadCallback {
        void onLoadIssuesSuccess(List<IssueV2> issues, boolean refreshIssues);
        void onLoadIssueFailure(RetrofitException exception);
    }

    void loadIssues(int page, boolean refreshIssues, IssuesLoadCallback callback);
    void loadMapIssues(int page, boolean refreshIssues, IssuesLoadCallback callback);
}
