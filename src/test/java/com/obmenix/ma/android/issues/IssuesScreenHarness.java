package com.obmenix.ma.android.issues;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;


/**
 * The main screen on its issues tab, around Columbia (the seed's issues lie there), and what a
 * user of it sees and taps.
 */
abstract class IssuesScreenHarness extends AppHarness {

    /**
     * The issues place is set to this point; the list and map tests count the seed's issues around
     * it.
     */
    static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);

    ActivityController<ObmenixActivity> main;

    /** Opens the issues tab with the issues place at the given point; waits for its first answer. */
    void openIssues(LatLng place) throws Exception {
        // The place is set before the activity is built, so the tab's first load already uses this
        // point.
        app.getApplicationComponent().placeProvider().setPlace(PlaceProvider.Key.Issues, new Place("Columbia, SC", place));
        main = Robolectric.buildActivity(ObmenixActivity.class).setup();
        MainScreen.click(main.get(), R.id.nav_issues);
        // The list and a hidden progress bar together mean the first answer has been shown.
        waitFor(() -> list() != null && progressGone());
    }

    RecyclerView list() {
        return main.get().findViewById(R.id.feed_list);
    }

    boolean progressGone() {
        // The progress bar is reached through the list's grandparent, so this depends on that
        // layout nesting.
        View progress = ((View) list().getParent().getParent()).findViewById(R.id.progressbar);
        return progress.getVisibility() != View.VISIBLE;
    }

    /** The shown card of the issue with this summary, or null. */
    View card(String summary) {
        // Only rows laid out as children are searched, not every adapter item, so a card scrolled
        // out of view gives null.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            TextView title = row.findViewById(R.id.issue_card_summary);
            if (title != null && title.getText().toString().equals(summary)) return row;
        }
        return null;
    }

    String firstCardSummary() {
        // Child 0 is the top shown row, which is the first issue only while the list is
        // unscrolled.
        return ((TextView) list().getChildAt(0).findViewById(R.id.issue_card_summary)).getText().toString();
    }

    /** Taps the view and lets the screen react. */
    void tap(int id) {
        tap(main.get().getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        MainScreen.click(root.findViewById(id));
    }

    static boolean shows(String text) {
        return findAnywhere(text) != null;
    }

    /** The shown text view with exactly this text in any window (the activity's, a dialog's, a popup's), or null. */
    static View findAnywhere(String text) {
        // WindowManagerGlobal is a hidden framework class, reached by reflection. Its root views
        // cover every added window, which the activity's decor view alone does not.
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                IssuesScreenHarness.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (String name : (String[]) ReflectionHelpers.callInstanceMethod(windows, "getViewRootNames")) {
            View found = MainScreen.find(ReflectionHelpers.callInstanceMethod(windows, "getRootView",
                    ReflectionHelpers.ClassParameter.from(String.class, name)), text);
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
        View view = findAnywhere(text);
        // Walking up to a row whose parent is an AdapterView fires the list's item listener, which
        // a plain click on the text would not. A text that is not shown leaves view null and this
        // throws.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> rows = (AdapterView<?>) row.getParent();
                rows.performItemClick(row, rows.getPositionForView(row), 0);
                // Runs the work posted by the item click before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no ancestor is an AdapterView.
        MainScreen.click(view);
    }
}
