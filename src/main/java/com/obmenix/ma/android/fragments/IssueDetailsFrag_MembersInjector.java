/*
 * Copies dependencies from twelve javax.inject providers into a fragment's fields. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs. It calls
 * each provider's get() in turn and hands the value to a static setter that assigns one field. The
 * static setters are public, so other code can set a single field without a provider. The
 * event-tracker provider feeds two fields and is therefore read twice per injection.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.PermissionsManager;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.issue.presentation.IssueDetailPresenter;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills the injectable fields of an IssueDetailsFrag: first the three base-class fields through
 * BaseFrag_MembersInjector, then this class's own, including its own eventTracker field.
 */
public final class IssueDetailsFrag_MembersInjector implements MembersInjector<IssueDetailsFrag> {
  /**
   * Providers are held rather than values, so every injectMembers call pulls from them again and
   * one injector instance can serve many fragments.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  private final Provider<IssueDetailPresenter> issueDetailPresenterProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<OptionsProvider> optionsProvider;

  public IssueDetailsFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<IssueDetailPresenter> issueDetailPresenterProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<OptionsProvider> optionsProvider) {
    // Only stores references and calls no provider here. A binding that fails surfaces only when
    // injectMembers runs, and a null provider fails with a NullPointerException at its first
    // get().
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.issueDetailPresenterProvider = issueDetailPresenterProvider;
    this.authManagerProvider = authManagerProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.optionsProvider = optionsProvider;
  }

  public static MembersInjector<IssueDetailsFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<IssueDetailPresenter> issueDetailPresenterProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<OptionsProvider> optionsProvider) {
    // Delegates positionally to the constructor. Every provider type is distinct, so a mismatched
    // argument order fails to compile instead of miswiring fields.
    return new IssueDetailsFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        scfServiceV2Provider,
        retrofitProvider,
        mapHelperProvider,
        mPermissionsManagerProvider,
        shareIntentServiceProvider,
        issueDetailPresenterProvider,
        authManagerProvider,
        obmeNixRatingHandlerProvider,
        optionsProvider);
  }

  @Override
  public void injectMembers(IssueDetailsFrag instance) {
    // Calls run one after another with no rollback. If any get() throws, the fields assigned
    // before it stay set and the later ones keep whatever values they already held.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    // This is the second get() on the same provider. The base-class field and this one may hold
    // different EventTracker objects unless the binding is scoped to return a single instance.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectIssueDetailPresenter(instance, issueDetailPresenterProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    // This is the last field set, so code that depends on every injected field should run only
    // after injectMembers returns.
    injectOptionsProvider(instance, optionsProvider.get());
  }

  /**
   * Writes the field directly, so IssueDetailsFrag's injected fields must not be private.
   */
  public static void injectScfServiceV2(IssueDetailsFrag instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(IssueDetailsFrag instance, Retrofit retrofit) {
    // None of these setters checks its argument, so whatever value is passed, null included, is
    // stored as it is.
    instance.retrofit = retrofit;
  }

  public static void injectMapHelper(IssueDetailsFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectMPermissionsManager(IssueDetailsFrag instance,
      PermissionsManager mPermissionsManager) {
    instance.mPermissionsManager = mPermissionsManager;
  }

  public static void injectEventTracker(IssueDetailsFrag instance, EventTracker eventTracker) {
    // The assignment goes through an IssueDetailsFrag reference, so Java resolves eventTracker to
    // the field visible from that class, while the base-class injector's call writes through the
    // base type.
    instance.eventTracker = eventTracker;
  }

  public static void injectShareIntentService(IssueDetailsFrag instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  public static void injectIssueDetailPresenter(IssueDetailsFrag instance,
      IssueDetailPresenter issueDetailPresenter) {
    instance.issueDetailPresenter = issueDetailPresenter;
  }

  public static void injectAuthManager(IssueDetailsFrag instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectObmeNixRatingHandler(IssueDetailsFrag instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectOptionsProvider(IssueDetailsFrag instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }
}
