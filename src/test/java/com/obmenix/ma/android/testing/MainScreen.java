package com.obmenix.ma.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starting the app as Android does: the launch intent goes to BootActivity, which opens the next
 * screen after the splash and the config fetch, or at once for a link or a share.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Runs BootActivity on the launch intent until it starts the next screen; returns that intent. */
    public static Intent boot(Intent launch) throws Exception {
        BootActivity boot = Robolectric.buildActivity(BootActivity.class, launch).setup().get();
        AppHarness.waitFor(() -> {
            AppHarness.advance(100);
            return shadowOf(boot).peekNextStartedActivity() != null;
        });
        return shadowOf(boot).getNextStartedActivity();
    }

    /** Starts the app from the launcher up to the main screen. */
    public static ActivityController<ObmenixActivity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ObmenixActivity.class, boot(launch)).setup();
    }

    /** True when a text view on the activity's screen shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
