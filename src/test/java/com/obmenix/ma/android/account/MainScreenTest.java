package com.obmenix.ma.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Tests that start the main screen and look at what it shows.
 */
abstract class MainScreenTest extends AppHarness {

    /**
     * Set by startMain or directly by a test. Every view helper below reads it, so it must be set
     * first.
     */
    ActivityController<ObmenixActivity> main;

    AuthManagerHelper auth() {
        // Looked up on each call, so it follows app.buildComponents() rather than keeping an old
        // graph.
        return app.getNetworkComponent().authManagerHelper();
    }

    void startMain() {
        main = Robolectric.buildActivity(ObmenixActivity.class).setup();
    }

    /** Taps the "me" item of the bottom navigation. */
    void showMe() {
        ((BottomNavigationView) main.get().findViewById(R.id.main_navigation)).setSelectedItemId(R.id.nav_me);
        // Idling runs the fragment switch before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        MainScreen.click(view(id));
    }

    <T extends View> T view(int id) {
        // Returns null for an id not in the window. The cast to T is unchecked, so a wrong type
        // fails at the caller.
        return main.get().findViewById(id);
    }

    String text(int id) {
        return MainScreen.text(main.get(), id);
    }

    /** The shown text view of the window with this text, or null. */
    TextView withText(int stringId) {
        return MainScreen.find(main.get().getWindow().getDecorView(), main.get().getString(stringId));
    }
}
