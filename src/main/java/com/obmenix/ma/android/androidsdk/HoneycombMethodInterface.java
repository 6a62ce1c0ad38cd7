package com.obmenix.ma.android.androidsdk;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public interface HoneycombMethodInterface {
    /**
     * Returns Object so callers need not reference the action bar type.
     */
    public Object setupActionBar(Activity a);
    public void hideActionBar(Activity a);
    public void requestActionBar(Activity a);
    public boolean handleOptionClick(MenuItem item, Activity a);
    public void setupHoneycombSearch(Activity a, Menu m);
}
