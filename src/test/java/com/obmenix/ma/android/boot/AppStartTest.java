package com.obmenix.ma.android.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppHarness {

    @Test
    public void launcherStartsMainScreenWithDefaultPlace() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class, launch).setup();
        PlaceProvider places = app.getApplicationComponent().placeProvider();
        waitFor(() -> !places.getIssuesPlace().isUnknown());
        assertEquals("Columbia, SC", places.getIssuesPlace().getName(""));

        advance(BootActivity.DELAY_MILLIS);
        Intent next = shadowOf(boot.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ObmenixActivity.class.getName(), next.getComponent().getClassName());
    }
}
