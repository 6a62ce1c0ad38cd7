package com.obmenix.ma.android.boot.presentation;

/**
 * The splash screen as the boot presenter sees it: told when the config fetch has finished.
 */
public interface BootView {

    void showDefaultLocation();
}
