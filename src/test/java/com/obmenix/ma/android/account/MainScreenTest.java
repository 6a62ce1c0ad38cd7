package com.obmenix.ma.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Tests that start the main screen and look at what it shows.
 */
abstract class MainScreenTest extends AppHarness {

    ActivityController<ObmenixActivity> main;

    AuthManagerHelper auth() {
        return app.getNetworkComponent().authManagerHelper();
    }

    void startMain() {
        main = Robolectric.buildActivity(ObmenixActivity.class).setup();
    }

    /** Starts the app as the launcher does and goes on to the main screen once the config is in. */
    void bootToMain() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class, launch).setup();
        PlaceProvider places = app.getApplicationComponent().placeProvider();
        waitFor(() -> !places.getIssuesPlace().isUnknown());
        advance(BootActivity.DELAY_MILLIS);
        main = Robolectric.buildActivity(ObmenixActivity.class, shadowOf(boot.get()).getNextStartedActivity()).setup();
    }

    /** Taps the "me" item of the bottom navigation. */
    void showMe() {
        ((BottomNavigationView) main.get().findViewById(R.id.main_navigation)).setSelectedItemId(R.id.nav_me);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per loop). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(view(id));
    }

    <T extends View> T view(int id) {
        return main.get().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The shown text view of the window with this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    TextView withText(int stringId) {
        return withText(main.get().getWindow().getDecorView(), main.get().getString(stringId));
    }
}
