/*
 * Sends issue actions (reopen, acknowledge, close, vote, revoke vote, follow) to the v2 service,
 * choosing the endpoint by the comment's type, and keeps one unsent comment as JSON in shared
 * preferences. uploadComment builds the request and attaches a callback from
 * buildIssueActionCallback, which maps the Retrofit result to accepted, success or failure.
 * saveComment, loadPendingComment and deletePendingComment all use the same preferences key, so
 * together they form a single slot. flagIssue uses a plain Retrofit callback and reports only
 * success or failure.
 */
package com.obmenix.ma.android.data.comment;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.net.DeserializeResponse;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.issue.Comment;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CommentsRepositoryImpl implements CommentsRepository {

    private SCFServiceV2 scfServiceV2;
    private Retrofit retrofit;
    private SharedPreferences sharedPreferences;
    private Context context;

    public CommentsRepositoryImpl(SCFServiceV2 scfServiceV2, Retrofit retrofit, Context context, @Named("comments") SharedPreferences sharedPreferences) {
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void uploadComment(Comment comment, final Callback callback) {
        try {
            // The type is captured once so the asynchronous callback can hand it back with the
            // success result.
            final String commentType = comment.getCommentType();
            Call<IssueActionResponse> call = null;
            // Switching on a String throws NullPointerException if the type is null; a type
            // matching no case enqueues nothing and invokes no callback method.
            switch (comment.getCommentType()) {
                case CommentType.REOPENED: {
                    // Reopen, acknowledge and close send extra images and the comment's form
                    // parts; Call.enqueue declares no IOException, so the one caught below can
                    // only arise before a request is enqueued.
                    call = scfServiceV2.openIssue(comment.getIssueId(), comment.getExtraImagesMap(context), comment.partMap());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
                case CommentType.ACKNOWLEDGED: {
                    call = scfServiceV2.acknowledgeIssue(comment.getIssueId(), comment.getExtraImagesMap(context), comment.partMap());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
                case CommentType.CLOSE: {
                    call = scfServiceV2.closeIssue(comment.getIssueId(), comment.getExtraImagesMap(context), comment.partMap());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
                case CommentType.VOTE: {
                    // Vote, revoke vote and follow need only the issue id, with no images or
                    // parts.
                    call = scfServiceV2.voteForIssue(comment.getIssueId());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
                case CommentType.REVOKE_VOTE: {
                    call = scfServiceV2.revokeVoteForIssue(comment.getIssueId());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
                case CommentType.ADD_WATCHER: {
                    call = scfServiceV2.followIssue(comment.getIssueId());
                    call.enqueue(buildIssueActionCallback(commentType, callback));
                    break;
                }
            }

        } catch (IOException e) {
            // The IOException is wrapped as an unexpected RetrofitException, so callers get the
            // same failure type as for network errors.
            callback.onIssueActionFailure(RetrofitException.unexpectedError(e));
        }
    }

    @Override
    public void saveComment(Comment comment) {
        // The comment is stored as Gson JSON under one key, so a new save replaces any earlier
        // pending comment; apply writes asynchronously.
        sharedPreferences.edit().putString("pendingComment", new Gson().toJson(comment)).apply();
    }

    @Override
    public Comment loadPendingComment() {
        String stringComment = sharedPreferences.getString("pendingComment", "");
        // A missing key falls back to the empty string, which is reported as no pending comment by
        // returning null.
        if (stringComment.isEmpty()) return null;
        // DeserializeResponse yields a list; only its first element is returned.
        return new DeserializeResponse<Comment>().getJavaObject(stringComment, Comment.class).get(0);
    }

    @Override
    public void deletePendingComment() {
        sharedPreferences.edit().remove("pendingComment").apply();
    }

    @Override
    public void flagIssue(int resourceId, String message, final ReportFlagCallback callback) {
        // The resource id is sent as a string; with a plain Retrofit callback no exception reaches
        // the caller, and any non-2xx response or transport error reports failure.
        scfServiceV2.flagIssue(String.valueOf(resourceId), message).enqueue(new retrofit2.Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) callback.onIssueReportSuccess();
                else callback.onIssueReportFailure();
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                callback.onIssueReportFailure();
            }
        });
    }

    /**
     * Builds one callback per upload that returns the comment type with the success result, so a
     * shared listener can tell which action finished.
     */
    private RetrofitCallback<IssueActionResponse> buildIssueActionCallback(final String commentType, final Callback callback) {
        return new RetrofitCallback<IssueActionResponse>(retrofit) {

            @Override
            public void onResponse(RetrofitResult<IssueActionResponse> result) {
                // Accepted is tested before success, so a result that is both goes only to
                // onIssueActionAccepted and carries no response body.
                if (result.isAccepted()) callback.onIssueActionAccepted();
                else if(result.isSuccessful()) callback.onIssueActionSuccess(result.getResponseBody(), commentType);
                else callback.onIssueActionFailure(result.getException());
            }

            @Override
            public void onFailure(RetrofitResult<IssueActionResponse> error) {
                callback.onIssueActionFailure(error.getException());
            }
        };
    }
}
