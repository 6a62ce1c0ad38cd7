/*
 * Fills the dependency fields of a ReportFragment from Dagger Provider objects. create stores one
 * provider per dependency. injectMembers calls get() on each provider and assigns the result:
 * first the base fragment's three fields through BaseFrag_MembersInjector, then the fragment's own
 * fields through the static inject methods here. Each static method assigns one field directly, so
 * those fields must stay reachable from this package, and any of them can be called alone to set a
 * single dependency. Nothing is cached between injections; every injectMembers call reads every
 * provider again.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.report.ReportRespository;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.reporting.NonDedicatedReqTypes;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * All thirteen providers are final and are read only inside injectMembers, so the injector does
 * not change after construction.
 */
public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<LocationProviderAdapter> locationAdapterProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<NonDedicatedReqTypes> mNonDedicatedReqTypesProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<ReportRespository> reportRespositoryProvider;

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until injectMembers
   * runs, so what the providers supply need not exist yet when the injector is built.
   */
  public ReportFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<NonDedicatedReqTypes> mNonDedicatedReqTypesProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<ReportRespository> reportRespositoryProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.locationAdapterProvider = locationAdapterProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.mNonDedicatedReqTypesProvider = mNonDedicatedReqTypesProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.placeProvider = placeProvider;
    this.authManagerProvider = authManagerProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.optionsProvider = optionsProvider;
    this.reportRespositoryProvider = reportRespositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ReportFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<NonDedicatedReqTypes> mNonDedicatedReqTypesProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<ReportRespository> reportRespositoryProvider) {
    return new ReportFragment_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, locationAdapterProvider, mapHelperProvider, mNonDedicatedReqTypesProvider, scfServiceV2Provider, retrofitProvider, placeProvider, authManagerProvider, obmeNixRatingHandlerProvider, optionsProvider, reportRespositoryProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // Base-class fields are filled before the fragment's own fields. Nothing here reads a field
    // during injection, so the order matters only for which event-tracker assignment happens last.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectLocationAdapter(instance, locationAdapterProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectMNonDedicatedReqTypes(instance, mNonDedicatedReqTypesProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    // eventTrackerProvider is read a second time for the field set by injectEventTracker here.
    // Whether this is the same object given to the base injector depends on whether the provider
    // returns one instance for every get().
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
    injectReportRespository(instance, reportRespositoryProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else, with no null check, so passing
   * null leaves that dependency null.
   */
  public static void injectLocationAdapter(ReportFragment instance,
      LocationProviderAdapter locationAdapter) {
    instance.locationAdapter = locationAdapter;
  }

  public static void injectMapHelper(ReportFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectMNonDedicatedReqTypes(ReportFragment instance,
      NonDedicatedReqTypes mNonDedicatedReqTypes) {
    instance.mNonDedicatedReqTypes = mNonDedicatedReqTypes;
  }

  public static void injectScfServiceV2(ReportFragment instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(ReportFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPlaceProvider(ReportFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  /**
   * Sets the eventTracker reference reached through ReportFragment. injectMembers calls it after
   * the base injector has already received its own event tracker.
   */
  public static void injectEventTracker(ReportFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAuthManager(ReportFragment instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectObmeNixRatingHandler(ReportFragment instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectOptionsProvider(ReportFragment instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  /**
   * Last assignment made by injectMembers. A new dependency needs a provider field, a constructor
   * and create parameter in matching order, a get() call in injectMembers, and a method like this
   * one.
   */
  public static void injectReportRespository(ReportFragment instance,
      ReportRespository reportRespository) {
    instance.reportRespository = reportRespository;
  }
}
