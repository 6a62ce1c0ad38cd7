/*
 * Supplies the SharedPreferences from ApplicationModule.sharedFilterPreferences; each get calls
 * that method again, so whatever instance the module hands out is what the injected class
 * receives.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedFilterPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedFilterPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Rejects a null from the module with a NullPointerException and this message rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.sharedFilterPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_SharedFilterPreferencesFactory(module);
  }
}
