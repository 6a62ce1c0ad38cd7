/*
 * Fills the dependency fields of an IssuesMapFrag from a fixed set of providers. A caller builds
 * the injector once, through create or the constructor, then calls injectMembers on each fragment
 * instance. Values are pulled from the providers at that call, not when the injector is built.
 * Fields the fragment shares with its base class go through BaseFrag_MembersInjector, and the rest
 * go through the static setters below.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssuesMapFrag_MembersInjector
    implements MembersInjector<IssuesMapFrag> {
  /**
   * The bus provider serves two fields: the base fragment's bus and IssuesMapFrag's own bus.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesMapFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<PlaceProvider> placeProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.placeProvider = placeProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds. The providers are only
   * stored, so none of them is resolved here.
   */
  public static MembersInjector<IssuesMapFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<PlaceProvider> placeProvider) {
    return new IssuesMapFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        mapHelperProvider,
        scfServiceV2Provider,
        retrofitProvider,
        placeProvider);
  }

  @Override
  public void injectMembers(IssuesMapFrag instance) {
    // Base fragment fields are set before IssuesMapFrag's own fields, following the class
    // hierarchy.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    // busProvider.get() is called a second time here, so this field and the base field hold the
    // same object only when the provider hands back the same instance.
    injectBus(instance, busProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the target fields must be visible from this
   * package. A setter can also be called on its own to set a single field.
   */
  public static void injectMapHelper(
      IssuesMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectScfServiceV2(
      IssuesMapFrag instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectBus(
      IssuesMapFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRetrofit(
      IssuesMapFrag instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPlaceProvider(
      IssuesMapFrag instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }
}
