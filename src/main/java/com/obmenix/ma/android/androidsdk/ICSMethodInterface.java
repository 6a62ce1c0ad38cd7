/*
 * Declares enabling or disabling the home button on an action bar passed as a plain Object.
 */
package com.obmenix.ma.android.androidsdk;

public interface ICSMethodInterface {
    public void setHomeButtonEnabled(Object actionBar, boolean enabled);
}
