package com.obmenix.ma.android.auth;

import android.content.Context;

import javax.inject.Inject;

/**
 * Handed to the screens that ask for runtime permissions; holds the application context.
 */
public class PermissionsManager {

    /**
     * The injected context is the only state this class holds.
     */
    private final Context context;

    @Inject
    public PermissionsManager(Context context) {
        this.context = context;
    }
}
