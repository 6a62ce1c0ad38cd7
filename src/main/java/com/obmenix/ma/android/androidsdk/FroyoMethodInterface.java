/*
 * Declares one call that smoothly scrolls a given ListView to a list position.
 */
package com.obmenix.ma.android.androidsdk;

import android.widget.ListView;

public interface FroyoMethodInterface {
    public void smoothScrollToPosition(int position, ListView lv);
}
