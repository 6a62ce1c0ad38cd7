/*
 * Launch screen that either forwards a share or deep-link intent to the matching activity or shows
 * a splash fragment. In every case it asks BootPresenter to fetch the app configuration. Moving on
 * to ObmenixActivity waits for two events: the splash timer and the presenter's
 * showDefaultLocation callback both call startObmeNixActivity, and only the second call launches.
 * A counting idling resource is raised while the splash shows and lowered at launch, so
 * instrumentation tests can wait for it.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.idling.CountingIdlingResource;
import android.util.Log;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.activities.BaseActivity;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.util.IntentUtil;

import javax.inject.Inject;
import javax.inject.Named;

public class BootActivity extends BaseActivity implements BootView, BaseFrag.OnFragmentInteractionListener {
    private static final String TAG = "BootActivity";


    /**
     * Minimum splash time in milliseconds, 2 * 1000 = 2000.
     */
    public static final int DELAY_MILLIS = 2 * 1000;
    /**
     * Set by whichever of the timer or the config callback arrives first; the later one then sees
     * true and launches.
     */
    private boolean proceed = false;
    private Handler handler = new Handler();
    private Runnable splashAlarm = new Runnable() {
        @Override
        public void run() {
            startObmeNixActivity();
        }
    };

    public void setProceed(boolean proceed) {
        this.proceed = proceed;
    }

    private CountingIdlingResource splashScreenResource;

    @Inject
    BootPresenter presenter;

    @Inject
    @Named("dedicated_app_settings")
    @Nullable
    String dedicatedAppSettings;

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter is already set for the rest of this
        // method.
        application().getNetworkComponent().plus(new BootActivityModule()).inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot);

        // Routing happens only on a fresh launch, not when the activity is recreated from saved
        // state; a recreated splash starts its timer again.
        if (savedInstanceState == null) {
            Intent launchIntent = getIntent();
            if (IntentUtil.isShareImageIntent(launchIntent) || IntentUtil.isDeepLink(launchIntent, "/report")) {
                forwardIntent(ObmenixActivity.class, launchIntent);

            } else if (IntentUtil.isDeepLink(launchIntent, "/issues/*")) {
                forwardIntent(IssueDetailActivity.class, launchIntent);

            } else {
                loadFragment();
            }
        } else if (getSupportFragmentManager().findFragmentByTag("FragmentTags:SPLASH") != null) {
            // The idling counter is not incremented on this restored path, so the later decrement
            // finds it idle and only logs a warning.
            startAlarm();
        }

        presenter.setView(this);
        // Both config results end in showDefaultLocation, so this fetch always supplies one of the
        // two events startObmeNixActivity waits for.
        presenter.getDefaultLocation();
    }

    private void forwardIntent(Class activityClass, Intent launchIntent) {
        launchIntent.setClass(BootActivity.this, activityClass);

        startActivity(launchIntent);

        // Clears the activity's intent after handing it on, so getIntent no longer returns it.
        setIntent(null);
    }

    private void startAlarm() {
        handler.postDelayed(splashAlarm, DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the timer from starting ObmenixActivity after this
        // activity is destroyed.
        handler.removeCallbacks(splashAlarm);
    }

    @Override
    public void setTitle(String newTitle) {
    }

    @Override
    public void showDefaultLocation() {
        this.startObmeNixActivity();
    }

    /**
     * Suppose config answers after 500 ms: proceed becomes true, and at 2000 ms the timer fires
     * and launches. If config takes 3000 ms instead, the timer sets proceed at 2000 ms and the
     * callback launches at 3000 ms. On forwarded launches no timer runs, so this call only sets
     * proceed.
     */
    public void startObmeNixActivity() {
        if (proceed) {
            // release our idling state so that test can run
            if (!getIdlingResource().isIdleNow()) {
                getIdlingResource().decrement();
            } else {
                Log.w(TAG, "Attempt to decrement idling counter multiple times");
            }

            // start main activity
            Intent intent = new Intent(BootActivity.this, ObmenixActivity.class);
            startActivity(intent);
        } else {
            this.setProceed(true);
        }
    }

    private void loadFragment() {
        // Raised once per splash, matching the single decrement made when startObmeNixActivity
        // launches.
        getIdlingResource().increment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, SplashFrag.newInstance(), "FragmentTags:SPLASH")
                .commit();

        startAlarm();
    }

    /**
     * Retain an idling resources that can be used by espresso tests in order to properly synchronize
     * with the activity
     */
    @NonNull
    @VisibleForTesting
    public CountingIdlingResource getIdlingResource() {
        // Created lazily, so tests and the activity share one counter named SplashScreen.
        if (this.splashScreenResource == null) {
            splashScreenResource = new CountingIdlingResource("SplashScreen");
        }
        return splashScreenResource;
    }
}
