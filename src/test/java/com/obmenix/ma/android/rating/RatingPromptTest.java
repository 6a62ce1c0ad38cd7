/*
 * Checks the rating prompt end to end. Rules kept in the app's rating preferences decide when it
 * appears, the fetched mobile config must enable it, and the dialog's buttons lead to the store
 * page or the help screen. Helpers set the boot count by applying BootRule before building a new
 * main activity. Other helpers fetch the config and wait for its callback, and press buttons on
 * the latest dialog.
 */
package com.obmenix.ma.android.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.HelpActivity;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.rating.rules.BootRule;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;
import com.obmenix.ma.android.rating.rules.OncePerDayRule;
import com.obmenix.ma.android.rating.rules.ReportsRule;
import com.obmenix.ma.android.rating.rules.Rule;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.MainScreen;
import com.obmenix.ma.android.testing.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** When the app asks for a rating: the rules, the config option and the prompt's answers. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest extends AppHarness {

    @Test
    public void thirdStartAsksAndGreatOpensTheStorePageOnce() throws Exception {
        // Fetching the config turns the prompt on; noPromptWithoutTheConfigOption shows none
        // without it.
        fetchConfig();
        ObmenixActivity main = startMainScreenAtThirdStart();
        click(AlertDialog.BUTTON_POSITIVE); // Great
        click(AlertDialog.BUTTON_POSITIVE); // Yes, rate it
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        Dialog last = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(ObmenixActivity.class).setup();
        // A later start shows no new dialog: the latest dialog is still the same object.
        assertTrue(ShadowDialog.getLatestDialog() == last);
    }

    @Test
    public void notGoodWithNeverAskAgainOpensHelpAndStopsPrompts() throws Exception {
        fetchConfig();
        ObmenixActivity main = startMainScreenAtThirdStart();
        click(AlertDialog.BUTTON_NEGATIVE); // Not good
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkbox)).setChecked(true);
        click(AlertDialog.BUTTON_POSITIVE); // Okay
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The rule now evaluates false, as it does after being applied.
        assertFalse(rule(new DontBotherMeRule()).evaluate());
    }

    @Test
    public void noPromptWithoutTheConfigOption() throws Exception {
        startMainScreenAtStart(3);
        // Even at the third start, no dialog was ever created without the config.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rulesPassAtTheirCounts() {
        List<Integer> bootPasses = new ArrayList<>();
        List<Integer> reportPasses = new ArrayList<>();
        Rule boot = rule(new BootRule());
        Rule reports = rule(new ReportsRule());
        // The app counted its own (first) start already.
        for (int count = 2; count <= 11; count++) {
            boot.apply();
            reports.apply();
            if (boot.evaluate()) bootPasses.add(count);
            // The reports rule starts from zero, so its count runs one behind the boot count: the
            // first pass through the loop is report 1.
            if (reports.evaluate()) reportPasses.add(count - 1);
        }
        // Boot passes only at start 3; within this range the reports rule passes at reports 1 and
        // 6 and at no other count.
        assertEquals("[3]", bootPasses.toString());
        assertEquals("[1, 6]", reportPasses.toString());

        for (Rule once : new Rule[]{rule(new OncePerDayRule()), rule(new DontBotherMeRule())}) {
            // Each of these rules passes until it is applied once, and fails right after.
            assertTrue(once.evaluate());
            once.apply();
            assertFalse(once.evaluate());
        }
        try {
            // An unknown rule name is rejected with IllegalArgumentException.
            app.getApplicationComponent().ratingHandler().applyRule("NoSuchRule");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A rule on the app's rating preferences, as the handler registers it. */
    private Rule rule(Rule rule) {
        SharedPreferences ratings = app.getApplicationComponent().sharedRatingsPreferences();
        // Sharing the app's rating preferences lets these rules see the counts the handler writes.
        rule.setSharedPreferences(ratings);
        return rule;
    }

    private ObmenixActivity startMainScreenAtThirdStart() {
        ObmenixActivity main = startMainScreenAtStart(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** The app counts each start as it is created; this one was the first. */
    private ObmenixActivity startMainScreenAtStart(int start) {
        // For start 3 the loop applies BootRule twice on top of the app's own first count, so the
        // count is 3 when the new main activity is created.
        for (int i = 1; i < start; i++) {
            app.getApplicationComponent().ratingHandler().applyRule(BootRule.BOOT_RULE_NAME);
        }
        return Robolectric.buildActivity(ObmenixActivity.class).setup().get();
    }

    private void fetchConfig() throws Exception {
        Recorder<ApplicationConfigRepository.Callback> result = Recorder.of(ApplicationConfigRepository.Callback.class);
        Graph.get(app, ApplicationConfigRepository.class).fetchMobileAppConfig(result.callback);
        // The fetch is asynchronous; any callback call ends the wait.
        waitFor(() -> !result.calls().isEmpty());
    }

    private static void click(int button) {
        // Presses a button of the newest dialog, so each click acts on whichever dialog the
        // previous answer opened.
        MainScreen.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }
}
