package com.obmenix.ma.android.issue;

import static com.obmenix.ma.android.testing.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.net.events.IssueCreatedEvent;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.report.Answer;
import com.obmenix.ma.android.objects.report.Report;
import com.obmenix.ma.android.testing.MainScreen;
import com.obmenix.ma.android.testing.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** What the issue detail tests share: a new report, opening the screen, its results and comments. */
final class DetailScreens {

    /**
     * Keeps each opened screen's controller, so results and sign-in can later be handed to that
     * screen's lifecycle.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private DetailScreens() {
    }

    /**
     * Creates an issue with a photo as the signed-in user and posts the outcome on the bus, as
     * ReportUploadService does when a report was sent.
     */
    static void newReport(MyApplication app, String summary) throws Exception {
        SCFServiceV2 api = app.getNetworkComponent().servicev2();
        Report report = new Report(new LatLng(34.0015, -81.0350));
        report.setAddress("1210 Main St, Columbia, SC 29201");
        // The report carries the request type the server returns for this id.
        report.setServiceRequestType(api.getRequestType(UrlConfig.getBaseUrl(app) + "api/v2/request_types/2").execute().body());
        report.addAnswer(new Answer("summary", summary));
        report.addAnswer(new Answer("description", "It leans over the sidewalk."));
        // The part is named images[], the field the issue is created with.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("images[]", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, 0}));
        Response<IssueV2> created = api.createIssue(Collections.singletonList(photo), report.partMap()).execute();
        // Subscribers get both the parsed issue and the raw response.
        app.getApplicationComponent().eventBus().post(new IssueCreatedEvent(created.body(), created));
    }

    /** Opens a stand-in issue as the My reports list does: with the whole issue. */
    static IssueDetailActivity openIssue(MyApplication app, int id) throws Exception {
        // The whole issue is fetched first, so the screen starts from full data, not from an id
        // alone.
        IssueV2 issue = app.getNetworkComponent().servicev2().getIssue(id).execute().body();
        // A plain activity stands in as the list screen; its shadow records the intent it starts.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IssueDetailActivity.startActivity(list, Issue.fromIssue2(issue));
        return open(shadowOf(list).getNextStartedActivity());
    }

    /** Starts the detail screen from the intent the app built and waits until the issue shows. */
    static IssueDetailActivity open(Intent intent) throws Exception {
        ActivityController<IssueDetailActivity> controller = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup();
        IssueDetailActivity activity = controller.get();
        CONTROLLERS.put(activity, controller);
        // Waits for both the content and the comments container, which is not there at first.
        waitFor(() -> activity.findViewById(R.id.dtl_content).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.dtl_comments_container) != null);
        return activity;
    }

    /** Hands the screen the result of the activity it started, which covered it meanwhile. */
    static void answer(Activity screen, Intent request, int resultCode, Intent data) {
        // The screen must have been opened through open(), or no controller is found.
        MainScreen.returnResult(CONTROLLERS.get(screen), request, resultCode, data);
    }

    /** Signs in on the login screen this screen started, the stand-in's authorize page as browser. */
    static void signInFrom(Activity screen) throws Exception {
        SignIn.forResultOf(CONTROLLERS.get(screen), SignIn.STAND_IN);
    }

    static List<View> all(View root, int id) {
        // Comment rows repeat one id, so every matching view in the tree is collected.
        return MainScreen.tree(root).stream().filter(v -> v.getId() == id).collect(Collectors.toList());
    }

    /** The texts of the comment rows shown. */
    static List<String> comments(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View text : all(screen.findViewById(R.id.dtl_comments_container), R.id.dtl_comment_text)) {
            texts.add(((TextView) text).getText().toString());
        }
        return texts;
    }
}
