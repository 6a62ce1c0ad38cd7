/*
 * Drives the main activity's report screen through ReportHarness. Each test opens the screen by
 * the report link, picks categories on the category screen the form starts, and reads the form's
 * views back. The category names, questions, handling notes and the duplicate issue all come from
 * the ApiServer that AppHarness starts fresh for each test, so the asserted strings and ids rest
 * on that server's data. Every launch clears the Geo geocoder shadow's shared place list and
 * registers START again.
 */
package com.obmenix.ma.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The report form: its start, categories and questions, possible duplicates and the draft. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReportHarness.Geo.class, ReportHarness.PlatformResultReceiver.class})
public class ReportFormTest extends ReportHarness {

    @Test
    public void startsAtTheStartingPlaceBehindTheOnboardingCardOnFirstUse() throws Exception {
        // On first use the onboarding card covers the form, and the scroll view holding the form
        // stays GONE.
        launch(REPORT_LINK);
        assertEquals(View.VISIBLE, view(R.id.report_onboarding).getVisibility());
        assertEquals(View.GONE, view(R.id.rpt_scrollview).getVisibility());

        // Dismissing the card shows the form at START. launch registered START with the Geo
        // shadow, so the reverse lookup yields START_ADDRESS.
        click(R.id.issues_onboarding_button);
        settle();
        assertEquals(View.VISIBLE, view(R.id.rpt_scrollview).getVisibility());
        assertEquals(START_ADDRESS, text(R.id.rpt_location_address));
        assertEquals(View.VISIBLE, view(R.id.rpt_cat_instructions).getVisibility());

        // After recreation the card stays GONE, so its dismissal outlives the activity instance.
        main.recreate();
        assertEquals(View.GONE, view(R.id.report_onboarding).getVisibility());
    }

    @Test
    public void aPickedCategoryAsksItsQuestionsAndTellsWhoHandlesIt() throws Exception {
        openReport();
        pickCategory("Illegal Dumping");

        assertEquals("Illegal Dumping", text(R.id.rpt_category_label));
        // Questions are read by position in rpt_followup_container. The first is expected to be
        // prefilled with the category name.
        assertEquals("Illegal Dumping", answer(0).getText().toString());
        // MULTI_LINE is a flag bit and is tested alone. The number class must be masked with
        // TYPE_MASK_CLASS first, because flags share the same int.
        assertTrue((answer(1).getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        assertEquals(InputType.TYPE_CLASS_NUMBER, answer(2).getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals("This category is handled by Richland County.", text(R.id.rpt_affiliated_request_textview));
        assertEquals(View.VISIBLE, view(R.id.rpt_affiliated_request_text_container).getVisibility());

        // The second place must be registered before the address is typed. The shadow matches
        // typed text as a prefix, so "Lake Murray Dam Rd" finds this entry.
        Geo.place(new LatLng(34.10, -81.45), "Lake Murray Dam Rd, SC 29036");
        ((EditText) view(R.id.rpt_location_address)).setText("Lake Murray Dam Rd");
        click(R.id.rpt_location_address_edit);
        settle();
        // At the new place the category is expected to have no handling body, which shows the
        // no-affiliation notice.
        pickCategory("Litter on the Shore");
        assertEquals(main.get().getString(R.string.rpt_outside_zones_notice_no_affiliation),
                text(R.id.rpt_affiliated_request_textview));
    }

    @Test
    public void possibleDuplicatesAreListedToOpenOrFollow() throws Exception {
        openReport();
        pickCategory("Pothole");

        assertEquals(View.VISIBLE, view(R.id.rpt_duplicate_issue).getVisibility());
        ViewGroup list = (ViewGroup) view(R.id.rpt_duplicate_issue_container);
        // Exactly one possible duplicate is expected for this category at START.
        assertEquals(1, list.getChildCount());
        ((View) MainScreen.find(list, "Deep pothole in the right lane").getParent().getParent()).performClick();
        // openedIssue consumes the next started activity, so each check reads a new intent.
        assertEquals(101, openedIssue().getId());

        ((CheckBox) list.findViewById(R.id.row_duplicate_iss_btn_star)).setChecked(true);
        // Starring the row is also expected to start the detail screen for the same issue.
        assertEquals(101, openedIssue().getId());
    }

    @Test
    public void theDraftSurvivesLeavingTheScreen() throws Exception {
        openReport();
        pickCategory("Streetlight Out");
        answer(1).setText("Dark since Monday");
        ((CheckBox) view(R.id.rpt_keep_anonymous)).setChecked(true);

        // Switching to another tab and back must restore the category, the typed answer and the
        // anonymous box.
        navigateTo(R.id.nav_me);
        navigateTo(R.id.nav_report);
        assertEquals("Streetlight Out", text(R.id.rpt_category_label));
        assertEquals("Dark since Monday", answer(1).getText().toString());
        assertTrue(((CheckBox) view(R.id.rpt_keep_anonymous)).isChecked());
    }

    @Test
    public void cancelKeepsTheDraftOrDeletesIt() throws Exception {
        openReport();
        pickCategory("Streetlight Out");

        // The positive button of the cancel dialog keeps the draft.
        cancel(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Streetlight Out", text(R.id.rpt_category_label));

        ((EditText) view(R.id.rpt_location_address)).setText("");
        cancel(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Choose a category", text(R.id.rpt_category_label));
        assertEquals(START_ADDRESS, text(R.id.rpt_location_address));
    }

    private Issue openedIssue() {
        // started fails the test if the next started activity is not IssueDetailActivity.
        return started(IssueDetailActivity.class).getParcelableExtra("Extra:Issue:Parcel");
    }

    // Cancel opens an AlertDialog. The latest dialog Robolectric tracked is used, and settle lets
    // the form react to the choice.
    private void cancel(int button) throws Exception {
        click(R.id.rpt_cancel_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    // Selecting a bottom navigation item swaps the main content. settle then runs any services
    // that were started.
    private void navigateTo(int item) throws Exception {
        ((BottomNavigationView) view(R.id.main_navigation)).setSelectedItemId(item);
        settle();
    }
}
