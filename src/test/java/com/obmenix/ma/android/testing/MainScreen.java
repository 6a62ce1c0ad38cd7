package com.obmenix.ma.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app's screens as Android runs them and a user sees and taps them: the launch intent goes to
 * BootActivity, which opens the next screen after the splash and the config fetch, or at once for
 * a link or a share; the screens' views are found by what they show.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Runs BootActivity on the launch intent until it starts the next screen; returns that intent. */
    public static Intent boot(Intent launch) throws Exception {
        BootActivity boot = Robolectric.buildActivity(BootActivity.class, launch).setup().get();
        // Moves the clock on by 100 per poll until BootActivity has started a screen, so its
        // delayed start gets its turn.
        AppHarness.waitFor(() -> {
            AppHarness.advance(100);
            return shadowOf(boot).peekNextStartedActivity() != null;
        });
        // The peek above leaves the intent in place, so this call still finds it; this one removes
        // it.
        return shadowOf(boot).getNextStartedActivity();
    }

    /** The intent the launcher starts the app with. */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity for the package.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the app from the launcher up to the main screen. */
    public static ActivityController<ObmenixActivity> launch() throws Exception {
        // The main screen is built on the intent BootActivity started, so the extras BootActivity
        // passes reach ObmenixActivity.
        return Robolectric.buildActivity(ObmenixActivity.class, boot(launcher())).setup();
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per loop). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        // Throws NullPointerException when the id is not on the screen, and ClassCastException
        // when the view is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** True when a text view on the activity's screen shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The shown text view under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first shown view under root that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        // isShown also looks at the ancestors, so a view inside a hidden parent is skipped even
        // when it is VISIBLE itself.
        return tree(root).stream().filter(v -> v.isShown() && match.test(v)).findFirst().orElse(null);
    }

    /** The view and all views under it, in layout order. */
    public static List<View> tree(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Depth first, a parent before its children, so find returns the outermost match.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(tree(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /**
     * Hands the caller the result of the screen it started, which covered it meanwhile: the caller
     * stops, comes back to the front and gets the result before it resumes.
     */
    public static void returnResult(ActivityController<? extends Activity> caller, Intent request, int resultCode, Intent data) {
        // As on a device, the result comes after onRestart and onStart and before onResume; a
        // caller that is already resumed would get it out of order.
        caller.pause().stop().restart();
        shadowOf(caller.get()).receiveResult(request, resultCode, data);
        caller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service the app started with this intent as the system does, until it stops itself. */
    public static void runService(Intent intent) throws Exception {
        // The intent must name its component, and that component must be a Service; otherwise this
        // throws.
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        // Flags 0 and start id 1, as for the first start of the service.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        AppHarness.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }
}
