/*
 * Fills a BaseFrag's three @Inject fields: it holds one Provider each for the bus, event tracker
 * and Firebase analytics, and injectMembers pulls a value from each and writes it straight into
 * the fragment's package-private field.
 */
package com.obmenix.ma.android.base;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFrag_MembersInjector implements MembersInjector<BaseFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BaseFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BaseFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseFrag instance) {
    // Each get() runs at injection time, so the providers' scoping decides whether fragments share
    // these instances.
    injectBus(instance, busProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * These static setters are also called by subclass injectors, such as
   * BoardsFragment_MembersInjector, to fill the base-class fields.
   */
  public static void injectBus(BaseFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectEventTracker(BaseFrag instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFirebaseAnalytics(BaseFrag instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
