package com.obmenix.ma.android.services;

import android.app.IntentService;
import android.content.Intent;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.comment.CommentUploadServiceModule;
import com.obmenix.ma.android.net.events.CommentModeratedEvent;
import com.obmenix.ma.android.net.events.IssueActionEvent;
import com.obmenix.ma.android.net.events.IssueFailureEvent;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.issue.Comment;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends a comment on an issue (its text and photos) to the server off the UI thread, as an
 * {@link IntentService}: one comment per intent, in order.
 * <p>
 * The outcome is posted on the bus: {@link CommentModeratedEvent} when the server accepted the
 * comment for moderation (202), {@link IssueActionEvent} with the comment and its result for any
 * other successful answer, {@link IssueFailureEvent} when the photos could not be read, the
 * server could not be reached or it refused the comment. The bus delivers the events on the main
 * thread.
 */
public class CommentUploadService extends IntentService {

    /**
     * Public so callers can build the start intent. The extra must hold a Serializable Comment.
     */
    public static final String ACTION_UPLOAD_COMMENT = "com.obmenix.actions.UPLOAD_COMMENT";
    public static final String COMMENT_EXTRA_KEY = "comment_bundle";

    @Inject Bus bus;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject Retrofit retrofit;

    public CommentUploadService() {
        // The worker thread is named after this.
        super("CommentUpload");
    }

    @Override
    public void onCreate() {
        // Injection runs in onCreate, before any intent is handled, so the fields are set in
        // onHandleIntent.
        super.onCreate();
        ((MyApplication) getApplication()).getNetworkComponent().plus(new CommentUploadServiceModule()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Other actions are ignored, and no event is posted for them.
        if (ACTION_UPLOAD_COMMENT.equals(intent.getAction())) {
            Comment comment = (Comment) intent.getSerializableExtra(COMMENT_EXTRA_KEY);
            uploadComment(comment);
        }
    }

    private void uploadComment(Comment comment) {
        // Photos are read before the request, so a read failure never reaches the server.
        List<MultipartBody.Part> images;
        try {
            images = comment.getExtraImagesMap(this);
        } catch (IOException e) {
            // A photo that cannot be read is the app's problem, not the network's.
            bus.post(new IssueFailureEvent(RetrofitException.unexpectedError(e)));
            return;
        }

        Response<IssueActionResponse> response;
        try {
            // execute() blocks. That is allowed on this worker thread, but later intents wait
            // until it returns.
            response = scfServiceV2.postComment(comment.getIssueId(), images, comment.partMap()).execute();
        } catch (Exception e) {
            // Same classification as RetrofitCallback.onFailure: an IOException is a network
            // error, anything else (e.g. an unreadable answer) an unexpected one.
            bus.post(new IssueFailureEvent(new RetrofitResult<IssueActionResponse>(e).getException()));
            return;
        }

        // The error body is read the same way as for RetrofitCallback.onResponse.
        RetrofitResult<IssueActionResponse> result = new RetrofitResult<>(retrofit, response);
        // Accepted is tested first because a 202 also counts as successful. Swapping the branches
        // would never post CommentModeratedEvent.
        if (result.isAccepted()) {
            bus.post(new CommentModeratedEvent());
        } else if (result.isSuccessful()) {
            // The event carries the comment, so listeners know which one succeeded.
            bus.post(new IssueActionEvent(comment, result));
        } else {
            bus.post(new IssueFailureEvent(result.getException()));
        }
    }
}
