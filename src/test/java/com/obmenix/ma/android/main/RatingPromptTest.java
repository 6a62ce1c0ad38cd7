package com.obmenix.ma.android.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest extends AppHarness {

    @Test
    public void thirdStartAsksForARating() throws Exception {
        // Each start of the process counts in MyApplication.onCreate; the test's start was the first.
        app.onCreate();
        MainScreen.launch();
        assertNull(ShadowDialog.getLatestDialog());

        app.onCreate();
        MainScreen.launch();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(MainScreen.find(prompt.getWindow().getDecorView(), "How is the app working for you?"));
    }
}
