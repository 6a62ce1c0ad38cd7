/*
 * Exposes ApplicationModule.provideFirebaseAnalytics through Dagger's Factory interface.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here: every get calls FirebaseAnalytics.getInstance again. A null return
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
  }
}
