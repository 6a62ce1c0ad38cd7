/*
 * Carries one optional settings string from construction into the graph under the
 * dedicated_app_settings qualifier. Because the binding is @Nullable, Dagger only allows it to be
 * injected into sites that are also marked @Nullable, and a null value passes through unchanged.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.support.annotation.Nullable;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides dedicated app related settings.
 */
@dagger.Module
public class DedicatedAppModule {

    private final String dedicatedAppSettings;

    public DedicatedAppModule(@Nullable String dedicatedAppSettings) {
        this.dedicatedAppSettings = dedicatedAppSettings;
    }

    @Provides
    @Singleton
    @Named("dedicated_app_settings")
    @Nullable
    public String provideDedicatedAppSettings() {
        return dedicatedAppSettings;
    }

}
