/*
 * Declares action-bar and options-menu operations, each receiving the Activity it acts on;
 * setupActionBar hands the bar back as a plain Object.
 */
package com.obmenix.ma.android.androidsdk;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public interface HoneycombMethodInterface {
    public Object setupActionBar(Activity activity);
    public void hideActionBar(Activity activity);
    public void requestActionBar(Activity activity);
    public boolean handleOptionClick(MenuItem item, Activity activity);
    public void setupHoneycombSearch(Activity activity, Menu menu);
}
