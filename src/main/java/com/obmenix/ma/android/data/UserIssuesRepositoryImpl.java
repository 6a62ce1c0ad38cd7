/*
 * Serves a user's issues from an in-memory list or from the issues-by-user endpoint, one page per
 * request. loadIssues reads the cache only while it is clean; otherwise it goes to
 * loadIssuesFromNetwork, and loadMoreIssues always does. A successful first page replaces the
 * list, while later pages are appended, and both then clear the dirty flag. The list, flag and
 * latest call are shared by all requests.
 */
package com.obmenix.ma.android.data;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Caches issues across pages; the cache starts dirty, so the first loadIssues fetches from the
 * network.
 */
public class UserIssuesRepositoryImpl implements UserIssuesRepository {

    private Context context;
    private SCFServiceV2 scfServiceV2;
    private Retrofit retrofit;

    /**
     * Only the most recent request is kept, so destroy cannot cancel an earlier one that is still
     * pending.
     */
    private Call<IssuesResponse> issuesByUserCall;
    private List<IssueV2> cachedIssues = new ArrayList<>();
    /**
     * Starts true and is set by invalidateCache; any successful fetch, first page or more,
     * clears it.
     */
    private boolean cacheDirty = true;

    public UserIssuesRepositoryImpl(Context context, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        this.context = context;
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }

    @Override
    public void loadIssues(String page, Callback callback) {
        if (!cacheDirty) {
            // A clean cache is answered synchronously, before loadIssues returns. A network load
            // answers later, from the enqueued callback.
            loadIssuesFromCache(callback);
        } else {
            loadIssuesFromNetwork(page, callback, false);
        }
    }

    @Override
    public void loadMoreIssues(String page, Callback callback) {
        loadIssuesFromNetwork(page, callback, true);
    }

    private void loadIssuesFromCache(Callback callback) {
        IssuesResponse issuesResponse = new IssuesResponse();
        // The synthetic response carries only the issues list, which is the accumulated cache list
        // itself. Every other field is left as the default constructor sets it.
        issuesResponse.setIssues(cachedIssues);
        callback.onLoadIssuesSuccess(issuesResponse);
    }

    private void loadIssuesFromNetwork(String page, Callback callback, final boolean loadMore) {
        issuesByUserCall = scfServiceV2.issuesByUser(createParamsFor(page));
        issuesByUserCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<IssuesResponse> result) {
                if (result.isSuccessful()) {
                    // A first page discards earlier pages, and later pages append. For example,
                    // pages of 10 and then 10 leave 20 cached issues, and a later first-page load
                    // of 10 leaves 10.
                    if (!loadMore) {
                        cachedIssues.clear();
                    }
                    cachedIssues.addAll(result.getResponseBody().getIssues());
                    cacheDirty = false;
                    if (loadMore) {
                        // The caller gets the server's response body for this page alone, not the
                        // accumulated list.
                        callback.onLoadMoreIssuesSuccess(result.getResponseBody());
                    } else {
                        callback.onLoadIssuesSuccess(result.getResponseBody());
                    }
                } else {
                    // On an error the cache and the dirty flag stay as they were, so a dirty cache
                    // keeps sending loadIssues to the network.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<IssuesResponse> error) {
                callback.onError(error.getException());
            }
        });
    }

    private Map<String, String> createParamsFor(String page) {
        Map<String, String> params = new ArrayMap<>();
        // A null page becomes the text "null", because String.valueOf(Object) returns that for
        // null.
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    public void invalidateCache() {
        cacheDirty = true;
    }


    @Override
    public void destroy() {
        // A null check is needed because the field stays null until the first network load.
        if (issuesByUserCall != null) {
            issuesByUserCall.cancel();
        }
    }
}
