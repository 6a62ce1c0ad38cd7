/*
 * Fills a FeedFrag's injected fields from nine Dagger providers held since construction.
 * injectMembers first sets the three fields declared on the base fragment through
 * BaseFrag_MembersInjector's static setters. It then sets FeedFrag's own six fields through the
 * static setters in this class, drawing one value from each provider per call. The setters write
 * the fields directly, so those fields on FeedFrag must stay visible to this package. Nothing but
 * the providers is kept between calls.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.PermissionsManager;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.issues.feed.presentation.FeedPresenter;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for FeedFrag: sets the BaseFrag fields first, then the FeedFrag fields.
 */
public final class FeedFrag_MembersInjector implements MembersInjector<FeedFrag> {
  /**
   * The first three providers feed the fields FeedFrag inherits from the base fragment; the other
   * six feed fields declared on FeedFrag itself.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<FeedPresenter> feedPresenterProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  /**
   * Only stores the providers. No value is drawn here, so building each dependency is put off
   * until injectMembers runs.
   */
  public FeedFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<PlaceProvider> placeProvider,
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.placeProvider = placeProvider;
    this.feedPresenterProvider = feedPresenterProvider;
    this.authManagerProvider = authManagerProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
  }

  /**
   * Static factory, equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static MembersInjector<FeedFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<PlaceProvider> placeProvider,
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider) {
    return new FeedFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, mPermissionsManagerProvider, scfServiceV2Provider, placeProvider, feedPresenterProvider, authManagerProvider, shareIntentServiceProvider);
  }

  /**
   * Each call invokes get() once on every provider; whether that returns a shared object or a new
   * one depends on the scope of the binding behind it. The base-class fields are written before
   * FeedFrag's own, and no setter reads another field, so this order never changes the result.
   */
  @Override
  public void injectMembers(FeedFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectFeedPresenter(instance, feedPresenterProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
  }

  /**
   * Each static setter below assigns exactly one field and does nothing else: there is no null
   * check and no copy, so a null argument is stored as given. Being static, any one field can be
   * set without building the whole injector.
   */
  public static void injectMPermissionsManager(FeedFrag instance,
      PermissionsManager mPermissionsManager) {
    instance.mPermissionsManager = mPermissionsManager;
  }

  public static void injectScfServiceV2(FeedFrag instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectPlaceProvider(FeedFrag instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectFeedPresenter(FeedFrag instance, FeedPresenter feedPresenter) {
    instance.feedPresenter = feedPresenter;
  }

  public static void injectAuthManager(FeedFrag instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectShareIntentService(FeedFrag instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }
}
