/*
 * Fills a ReportMapFrag's injected fields from five Dagger providers. injectMembers takes one
 * value from each provider and writes the bus, event tracker and Firebase analytics through the
 * base fragment injector's static setters, then the location adapter, map helper and event tracker
 * through this class's own static setters. The providers are kept from construction, so every
 * injectMembers call asks them for fresh values.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ReportMapFrag's fields from Dagger providers; the first three go through the base
 * fragment injector.
 */
public final class ReportMapFrag_MembersInjector implements MembersInjector<ReportMapFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<LocationProviderAdapter> locationAdapterProvider;

  private final Provider<MapHelper> mapHelperProvider;

  public ReportMapFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider,
      Provider<MapHelper> mapHelperProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.locationAdapterProvider = locationAdapterProvider;
    this.mapHelperProvider = mapHelperProvider;
  }

  /**
   * Builds the same injector as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ReportMapFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider,
      Provider<MapHelper> mapHelperProvider) {
    return new ReportMapFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, locationAdapterProvider, mapHelperProvider);
  }

  @Override
  public void injectMembers(ReportMapFrag instance) {
    // The base fragment's fields are written first, before the fields specific to ReportMapFrag.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectLocationAdapter(instance, locationAdapterProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    // The event tracker is requested from its provider a second time and written through this
    // class's own setter, so both base and subclass setters run for it.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Writes the field directly, so ReportMapFrag's injected fields must not be private.
   */
  public static void injectLocationAdapter(ReportMapFrag instance,
      LocationProviderAdapter locationAdapter) {
    instance.locationAdapter = locationAdapter;
  }

  /**
   * Like the other static setters, this writes the field directly and can be called without an
   * injector instance.
   */
  public static void injectMapHelper(ReportMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectEventTracker(ReportMapFrag instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
