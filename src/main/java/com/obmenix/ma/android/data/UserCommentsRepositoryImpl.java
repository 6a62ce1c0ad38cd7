/*
 * Serves a user's comments either from an in-memory list or from the comments-by-user endpoint,
 * one page per request. loadComments and loadMoreComments both go through getCommentsFromNetwork.
 * It replaces the list on a first load or appends to it for a further page, clears the dirty flag
 * and then notifies the caller. The list, the dirty flag and the latest call are shared across all
 * requests, and destroy cancels only the call started most recently.
 */
package com.obmenix.ma.android.data;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.objects.apiv2.CommentsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Keeps one accumulated list of comments; the cache starts dirty, so the first loadComments
 * fetches from the network.
 */
public class UserCommentsRepositoryImpl implements UserCommentsRepository {

    private final Context context;
    private final SCFServiceV2 scfServiceV2;
    private final Retrofit retrofit;
    /**
     * False means cachedComments can be served as is; it starts true, invalidateCache sets it
     * true, and only a successful fetch clears it.
     */
    private boolean isCacheDirty = true;
    private List<CommentV2> cachedComments = new ArrayList<>();

    /**
     * Holds only the newest request. Each fetch overwrites it, so an earlier request still in
     * flight can no longer be cancelled through destroy.
     */
    private Call<CommentsResponse> getUserCommentsCall;

    public UserCommentsRepositoryImpl(Context context, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        this.context = context;
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }

    @Override
    public void invalidateCache() {
        isCacheDirty = true;
    }

    @Override
    public void loadComments(String page, Callback callback) {
        if (!isCacheDirty) {
            // The cached path hands back the accumulated list object itself, while the network
            // path reports only the page just fetched. For example, after a 20-item first page and
            // a 20-item second page, this call returns all 40.
            callback.onLoadCommentsSuccess(cachedComments);
        } else {
            getCommentsFromNetwork(page, callback, false);
        }
    }

    private void getCommentsFromNetwork(String page, Callback callback, final boolean isLoadingMore) {
        Map<String, String> params = new ArrayMap<>();
        // String.valueOf on a String returns the same text, or the four characters "null" when
        // page is null.
        params.put("page", String.valueOf(page));

        getUserCommentsCall = scfServiceV2.commentsByUser(params);
        getUserCommentsCall.enqueue(new RetrofitCallback<CommentsResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<CommentsResponse> result) {
                if (result.isSuccessful()) {
                    List<CommentV2> comments = result.getResponseBody().getComments();
                    // A first load starts the list over, while a further page is appended, so
                    // earlier pages never mix with a fresh first page.
                    if (!isLoadingMore) {
                        cachedComments.clear();
                    }
                    cachedComments.addAll(result.getResponseBody().getComments());
                    isCacheDirty = false;

                    // The callback receives only this response's comments, not the whole cache.
                    if (isLoadingMore) {
                        callback.onLoadMoreCommentsSuccess(comments);
                    } else {
                        callback.onLoadCommentsSuccess(comments);
                    }
                } else {
                    // A server error leaves the cached list and the dirty flag untouched, so a
                    // failed first load is fetched again on the next loadComments.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<CommentsResponse> error) {
                // Transport failures take the same path as server errors and leave the cache as it
                // was.
                callback.onError(error.getException());
            }
        });
    }

    @Override
    public void loadMoreComments(String page, Callback callback) {
        // Always goes to the network, whatever the dirty flag says. On success it appends to the
        // cache and marks it clean.
        getCommentsFromNetwork(page, callback, true);
    }

    @Override
    public void destroy() {
        if (getUserCommentsCall != null) {
            getUserCommentsCall.cancel();
        }
    }
}
