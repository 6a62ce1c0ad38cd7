/*
 * Loads the first page of issues through the injected IssuesRepository and gets the outcome back
 * through the IssuesLoadCallback it implements. The last IssueV2ResultSet is cached and
 * redelivered on restart until the loader is reset. Both repositories are injected in the
 * constructor from MyApplication's network component, so the context's application must be a
 * MyApplication.
 */
package com.obmenix.ma.android.loaders;

import android.content.Context;
import android.support.v4.content.Loader;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2ResultSet;

import java.util.List;

import javax.inject.Inject;

public class IssueListLoader extends Loader<IssueV2ResultSet> implements IssuesRepository.IssuesLoadCallback {

    @Inject SearchFilterRepository searchFilterRepository;
    @Inject IssuesRepository issuesRepository;


    private IssueV2ResultSet results;

    public IssueListLoader(Context context) {
        super(context);
        ((MyApplication) context.getApplicationContext()).getNetworkComponent().inject(this);
    }

    @Override protected void onStartLoading() {
        // A cached result is handed over at once with no network call; only an empty cache
        // triggers a fetch.
        if (results != null) {
            deliverResult(results);
        } else {
            forceLoad();
        }
    }

    @Override protected void onForceLoad() {
        // Subclasses override this to pick a different repository call while keeping the caching
        // and callbacks.
        this.issuesRepository.loadIssues(1, true, this);
    }

    @Override public void onLoadIssuesSuccess(List<IssueV2> issues, boolean refreshIssues) {
        // A success that arrives while stopped is dropped without caching, so the next start
        // fetches again; a failure, by contrast, is cached either way.
        if (isStarted()) {
            // Adds whether the current search filter is the default, taken when the response
            // arrives, not when the request was made.
            this.results = new IssueV2ResultSet(issues, IssueV2ResultSet.Status.OK, searchFilterRepository.getSearchFilter().checkIfDefault());
            deliverResult(results);
        }
    }

    @Override public void onLoadIssueFailure(RetrofitException error) {
        this.results = new IssueV2ResultSet(IssueV2ResultSet.Status.ERROR);
        if (isStarted()) {
            deliverResult(results);
        }
    }

    @Override protected void onStopLoading() {
        this.issuesRepository.destroy();
    }

    @Override protected void onReset() {
        // Clearing the cache makes the next onStartLoading call forceLoad.
        this.results = null;
    }

}
