/*
 * Wraps ApplicationModule.provideEventTracker as a Factory, pulling its FirebaseAnalytics argument
 * from a Provider at call time rather than at construction.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final ApplicationModule module;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApplicationModule_ProvideEventTrackerFactory(ApplicationModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventTracker get() {
    // Each get asks the provider for FirebaseAnalytics and calls the module again, which builds a
    // new FirebaseEventTracker. The factory keeps no instance, so one tracker per component
    // depends only on how the component wraps this factory. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEventTracker(firebaseAnalyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventTracker> create(ApplicationModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApplicationModule_ProvideEventTrackerFactory(module, firebaseAnalyticsProvider);
  }
}
