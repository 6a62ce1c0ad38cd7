package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.HelpActivity;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rating prompt that the main screen shows on the third start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogsTest extends MainScreenTest {

    @Test
    public void greatLeadsToTheRatingPrompt() throws Exception {
        AlertDialog howIsItWorking = promptOnThirdStart();
        click(howIsItWorking.getButton(DialogInterface.BUTTON_POSITIVE));

        AlertDialog rate = latestDialog();
        assertNotNull(withText(rate.getWindow().getDecorView(), app.getString(R.string.give_good_rating)));
        assertTrue(ratings().contains(DontBotherMeRule.SHARED_PREF_DONT_BOTHER_ME));
        click(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
    }

    @Test
    public void notGoodOffersHelpAndNeverAskingAgain() throws Exception {
        AlertDialog howIsItWorking = promptOnThirdStart();
        click(howIsItWorking.getButton(DialogInterface.BUTTON_NEGATIVE));

        AlertDialog help = latestDialog();
        assertNotNull(withText(help.getWindow().getDecorView(), app.getString(R.string.let_us_know_how_we_can_help)));
        CheckBox neverAgain = help.findViewById(R.id.dialog_checkbox);
        assertEquals(app.getString(R.string.neverAskAgainText), neverAgain.getText().toString());
        click(neverAgain);
        click(help.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(ratings().contains(DontBotherMeRule.SHARED_PREF_DONT_BOTHER_ME));
        assertNotNull(withText(R.string.ratingDialogNegative));
        assertEquals(HelpActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private SharedPreferences ratings() {
        return app.getSharedPreferences("RATING_PREFERENCES", 0);
    }

    private AlertDialog promptOnThirdStart() throws Exception {
        ratings().edit().putInt("AppStarts:Int:ObmeNixRatingHandler", 3).commit();
        bootToMain();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(withText(dialog.getWindow().getDecorView(), app.getString(R.string.how_is_scf_working)));
        assertEquals(app.getString(R.string.great), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.not_good), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
