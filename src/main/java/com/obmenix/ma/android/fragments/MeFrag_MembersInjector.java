/*
 * Fills a MeFrag's injectable fields from four providers. injectMembers first sets the three
 * fields the base class declares through the base class's helpers, then MeFrag's own bus and
 * authManager fields. The bus provider is asked twice, once for each class's bus field. The static
 * helpers assign fields directly, which needs those fields in MeFrag to be non-private.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFrag_MembersInjector implements MembersInjector<MeFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<com.obmenix.ma.android.auth.AuthManagerHelper> authManagerProvider;

  public MeFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<com.obmenix.ma.android.auth.AuthManagerHelper> authManagerProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Builds an injector that is the same as one made with the constructor.
   */
  public static MembersInjector<MeFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<com.obmenix.ma.android.auth.AuthManagerHelper> authManagerProvider) {
    return new MeFrag_MembersInjector(
        busProvider, eventTrackerProvider, firebaseAnalyticsProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(MeFrag instance) {
    // Superclass fields are set before subclass fields.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // A separate get() fills MeFrag's own bus field.
    injectBus(instance, busProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectBus(MeFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAuthManager(
      MeFrag instance,
      com.obmenix.ma.android.auth.AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }
}
