/*
 * Injects a UserCommentsFragment's dependencies through Dagger. Each Provider passed in is stored,
 * and injectMembers takes one instance from each and assigns it. The bus, event tracker and
 * Firebase analytics fields belong to BaseFrag and are set through BaseFrag_MembersInjector. The
 * service, Retrofit and presenter fields are set by the static helpers here, which write the
 * fragment's non-private fields directly.
 */
package com.obmenix.ma.android.fragments;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserCommentsFragment_MembersInjector implements MembersInjector<UserCommentsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserCommentsPresenter> userCommentsPresenterProvider;

  public UserCommentsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.userCommentsPresenterProvider = userCommentsPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers kept in the same order.
   */
  public static MembersInjector<UserCommentsFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
    return new UserCommentsFragment_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        scfServiceV2Provider,
        retrofitProvider,
        userCommentsPresenterProvider);
  }

  /**
   * Base-class fields are filled first, then this class's own. Each get() may return a fresh or a
   * shared instance, depending on how its provider is scoped.
   */
  @Override
  public void injectMembers(UserCommentsFragment instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectUserCommentsPresenter(instance, userCommentsPresenterProvider.get());
  }

  /**
   * Static, so a single field can be set without a MembersInjector instance; this works only
   * because the target fields are not private.
   */
  public static void injectScfServiceV2(
      UserCommentsFragment instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(
      UserCommentsFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectUserCommentsPresenter(
      UserCommentsFragment instance, UserCommentsPresenter userCommentsPresenter) {
    instance.userCommentsPresenter = userCommentsPresenter;
  }
}
