package com.obmenix.ma.android.services;

import android.app.IntentService;
import android.content.Intent;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.report.ReportUploadServiceModule;
import com.obmenix.ma.android.net.events.IssueCreatedEvent;
import com.obmenix.ma.android.net.events.IssueFailureEvent;
import com.obmenix.ma.android.net.events.IssueModeratedEvent;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.report.Report;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends a report to the server off the UI thread, as an {@link IntentService}: one report per
 * intent, in order.
 * <p>
 * The outcome is posted on the bus: {@link IssueModeratedEvent} when the server accepted the
 * issue for moderation (202), {@link IssueCreatedEvent} for any other successful answer (201:
 * created), {@link IssueFailureEvent} when the photos could not be read, the server could not be
 * reached or it refused the issue. The bus delivers the events on the main thread.
 */
public class ReportUploadService extends IntentService {

    /**
     * Private, so no code outside this class can refer to these names.
     */
    private static final String ACTION_UPLOAD_REPORT = "com.obmenix.actions.UPLOAD_REPORT";
    private static final String REPORT_EXTRA_KEY = "report_bundle";

    @Inject Bus bus;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject Retrofit retrofit;

    public ReportUploadService() {
        super("ReportUpload");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getNetworkComponent().plus(new ReportUploadServiceModule()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (ACTION_UPLOAD_REPORT.equals(intent.getAction())) {
            // Unlike the comment service, the report travels as a Parcelable.
            Report report = intent.getParcelableExtra(REPORT_EXTRA_KEY);
            uploadReport(report);
        }
    }

    private void uploadReport(Report report) {
        List<MultipartBody.Part> images;
        try {
            // Photos are read before the request, so a read failure never reaches the server.
            images = report.getImageParts(this);
        } catch (IOException e) {
            // A photo that cannot be read is the app's problem, not the network's.
            bus.post(new IssueFailureEvent(RetrofitException.unexpectedError(e)));
            return;
        }

        Response<IssueV2> response;
        try {
            // execute() blocks. That is allowed on this worker thread, but later intents wait
            // until it returns.
            response = scfServiceV2.createIssue(images, report.partMap()).execute();
        } catch (Exception e) {
            // Same classification as RetrofitCallback.onFailure: an IOException is a network
            // error, anything else (e.g. an unreadable answer) an unexpected one.
            bus.post(new IssueFailureEvent(new RetrofitResult<IssueV2>(e).getException()));
            return;
        }

        // 202 is tested before isSuccessful because 202 is also a 2xx. Reversed, moderated issues
        // would be reported as created.
        if (response.code() == HttpURLConnection.HTTP_ACCEPTED) {
            bus.post(new IssueModeratedEvent());
        } else if (response.isSuccessful()) {
            // Both the parsed issue and the raw response go to listeners.
            bus.post(new IssueCreatedEvent(response.body(), response));
        } else {
            // The error body is read the same way as for RetrofitCallback.onResponse.
            bus.post(new IssueFailureEvent(new RetrofitResult<>(retrofit, response).getException()));
        }
    }
}
