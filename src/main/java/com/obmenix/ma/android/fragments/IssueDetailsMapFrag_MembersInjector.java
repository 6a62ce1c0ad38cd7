/*
 * Dagger members injector for IssueDetailsMapFrag. Each injectMembers call takes one value from
 * each of the five providers and writes it into the fragment: first the three fields that BaseFrag
 * declares, through BaseFrag_MembersInjector, then the fragment's own context and mapHelper.
 */
package com.obmenix.ma.android.fragments;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects IssueDetailsMapFrag's fields from Dagger providers; the first three go through the base
 * fragment injector.
 */
public final class IssueDetailsMapFrag_MembersInjector implements MembersInjector<IssueDetailsMapFrag> {
  /**
   * There is one provider per injected field, and get() is called on each one once per
   * injectMembers call. Whether the same instance comes back each time is up to the provider.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MapHelper> mapHelperProvider;

  public IssueDetailsMapFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Context> contextProvider,
      Provider<MapHelper> mapHelperProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
    this.mapHelperProvider = mapHelperProvider;
  }

  /**
   * Same as the constructor; the providers must be passed in the same order, since several share
   * the Provider type.
   */
  public static MembersInjector<IssueDetailsMapFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Context> contextProvider,
      Provider<MapHelper> mapHelperProvider) {
    return new IssueDetailsMapFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, contextProvider, mapHelperProvider);
  }

  @Override
  public void injectMembers(IssueDetailsMapFrag instance) {
    // The base fields go through the base injector's static methods, so this class does not need
    // access to BaseFrag's fields.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
  }

  /**
   * Writes the field directly, so IssueDetailsMapFrag's injected fields must not be private.
   */
  public static void injectContext(IssueDetailsMapFrag instance, Context context) {
    instance.context = context;
  }

  /**
   * Public and static like injectContext, so the field can be set from a plain value without a
   * Provider; injectMembers passes it the provider's value.
   */
  public static void injectMapHelper(IssueDetailsMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }
}
