/*
 * Declares how a user's comments are loaded one page at a time, with the results reported through
 * a single callback, and with a cache the caller can mark stale.
 */
package com.obmenix.ma.android.data;

import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.CommentV2;

import java.util.List;

public interface UserCommentsRepository extends Repository {
    interface Callback {
        void onLoadCommentsSuccess(List<CommentV2> comments);

        void onLoadMoreCommentsSuccess(List<CommentV2> comments);

        void onError(RetrofitException e);
    }
    void invalidateCache();
    void loadComments(String page, Callback callback);

    /**
     * Meant for pages after the first. Its results arrive through onLoadMoreCommentsSuccess
     * instead of onLoadCommentsSuccess.
     */
    void loadMoreComments(String page, Callback callback);
}
