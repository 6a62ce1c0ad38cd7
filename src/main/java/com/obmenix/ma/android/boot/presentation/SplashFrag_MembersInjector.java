/*
 * Injects a SplashFrag with an event bus, an event tracker and a Firebase Analytics instance,
 * taking each from its provider. SplashFrag declares no injected fields of its own, so
 * injectMembers only delegates to the BaseFrag_MembersInjector static setters. It does so in a
 * fixed order: bus, then event tracker, then analytics.
 */
package com.obmenix.ma.android.boot.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFrag_MembersInjector implements MembersInjector<SplashFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SplashFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<SplashFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SplashFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SplashFrag instance) {
    // Providers are asked at injection time rather than at construction, so each fragment gets
    // whatever the providers return at that moment.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
