package com.obmenix.ma.android.issues;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The main screen on its issues tab, around Columbia (the seed's issues lie there), and what a
 * user of it sees and taps.
 */
abstract class IssuesScreenHarness extends AppHarness {

    static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);

    ActivityController<ObmenixActivity> main;

    /** Opens the issues tab with the issues place at the given point; waits for its first answer. */
    void openIssues(LatLng place) throws Exception {
        app.getApplicationComponent().placeProvider().setPlace(PlaceProvider.Key.Issues, new Place("Columbia, SC", place));
        main = Robolectric.buildActivity(ObmenixActivity.class).setup();
        main.get().findViewById(R.id.nav_issues).performClick();
        waitFor(() -> list() != null && progressGone());
    }

    RecyclerView list() {
        return main.get().findViewById(R.id.feed_list);
    }

    boolean progressGone() {
        View progress = ((View) list().getParent().getParent()).findViewById(R.id.progressbar);
        return progress.getVisibility() != View.VISIBLE;
    }

    /** The shown card of the issue with this summary, or null. */
    View card(String summary) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            TextView title = row.findViewById(R.id.issue_card_summary);
            if (title != null && title.getText().toString().equals(summary)) return row;
        }
        return null;
    }

    String firstCardSummary() {
        return ((TextView) list().getChildAt(0).findViewById(R.id.issue_card_summary)).getText().toString();
    }

    /** Taps the view and lets the screen react. */
    void tap(int id) {
        tap(main.get().getWindow().getDecorView(), id);
    }

    void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(String text) {
        return findAnywhere(withText(text)) != null;
    }

    static Predicate<View> withText(String text) {
        return view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text);
    }

    /** The first shown view under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        if (!root.isShown()) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view that matches in any window (the activity's, a dialog's, a popup's), or null. */
    static View findAnywhere(Predicate<View> match) {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                IssuesScreenHarness.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (String name : (String[]) ReflectionHelpers.callInstanceMethod(windows, "getViewRootNames")) {
            View found = find(ReflectionHelpers.callInstanceMethod(windows, "getRootView",
                    ReflectionHelpers.ClassParameter.from(String.class, name)), match);
            if (found != null) return found;
        }
        return null;
    }

    void assertOpenedIssue(int id) {
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, ((Issue) detail.getParcelableExtra("Extra:Issue:Parcel")).getId());
    }

    /** Taps the shown text in any window, as a row of a list or grid if it is in one. */
    static void tapText(String text) {
        View view = findAnywhere(withText(text));
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> rows = (AdapterView<?>) row.getParent();
                rows.performItemClick(row, rows.getPositionForView(row), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is this, under root, or null. */
    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Completes the login screen the app opened: follows its authorize page as the browser would
     * (the stand-in signs in Sam Rivera) and hands the redirect back.
     */
    static void finishLogin(ActivityController<LoginActivity> login) throws Exception {
        Intent page = shadowOf(login.get()).getNextStartedActivity();
        String location = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(page.getData().toString()).build()).execute().header("Location");
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
        waitFor(() -> login.get().isFinishing());
    }

    static void signIn() throws Exception {
        finishLogin(Robolectric.buildActivity(LoginActivity.class).setup());
    }
}
