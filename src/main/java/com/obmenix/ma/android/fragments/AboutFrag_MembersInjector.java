/*
 * Supplies an AboutFrag with its dependencies for Dagger by pulling each value from a Provider and
 * writing it straight into the fragment's fields. The inherited fields (bus, event tracker,
 * analytics) go in first through BaseFrag_MembersInjector. The location adapter and AboutFrag's
 * own bus field are filled afterwards.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFrag_MembersInjector implements MembersInjector<AboutFrag> {
  /**
   * Queried twice per injection: once for the base-class bus field and once for AboutFrag's own
   * bus field.
   */
  private final Provider<Bus> busProvider;
  
  private final Provider<EventTracker> eventTrackerProvider;
  
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  
  private final Provider<LocationProviderAdapter> mLocationAdapterProvider;
  
  public AboutFrag_MembersInjector(Provider<Bus> busProvider, Provider<EventTracker> eventTrackerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<LocationProviderAdapter> mLocationAdapterProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mLocationAdapterProvider = mLocationAdapterProvider;
  }
  
  /**
   * Static factory that Dagger can call instead of the constructor; it only wraps the four
   * providers.
   */
  public static MembersInjector<AboutFrag> create(Provider<Bus> busProvider, Provider<EventTracker> eventTrackerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<LocationProviderAdapter> mLocationAdapterProvider) {
    return new AboutFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, mLocationAdapterProvider);
  }
  
  @Override
  public void injectMembers(AboutFrag instance) {
    // Base-class fields are filled first, so the subclass assignments below run on a fragment
    // whose inherited dependencies are already set.
    BaseFrag_MembersInjector.injectBus(instance, this.busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, this.eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, this.firebaseAnalyticsProvider.get());
    injectMLocationAdapter(instance, this.mLocationAdapterProvider.get());
    // Writes AboutFrag's own bus field, separate from the inherited one set above, using a fresh
    // get() on the same provider.
    injectBus(instance, this.busProvider.get());
  }
  
  /**
   * Public static setters let callers assign one field without building a whole injector.
   */
  public static void injectMLocationAdapter(AboutFrag instance, LocationProviderAdapter mLocationAdapter) {
    instance.mLocationAdapter = mLocationAdapter;
  }
  
  public static void injectBus(AboutFrag instance, Bus bus) {
    instance.bus = bus;
  }
}
