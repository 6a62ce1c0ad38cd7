/*
 * Dagger members injector for UserIssuesFrag. It fills the Bus, EventTracker and FirebaseAnalytics
 * fields through BaseFrag's injector, then sets the presenter field directly. Each provider is
 * queried once per injectMembers call, so whether instances are shared depends on their bindings.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIssuesFrag_MembersInjector implements MembersInjector<UserIssuesFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<UserIssuesPresenter> presenterProvider;

  public UserIssuesFrag_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserIssuesPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserIssuesFrag> create(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserIssuesPresenter> presenterProvider) {
    return new UserIssuesFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserIssuesFrag instance) {
    // The base-class fields are filled before the fragment's own presenter field.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserIssuesFrag instance, UserIssuesPresenter presenter) {
    // A direct field write, which only works because presenter is not private. It does not call
    // presenter.setView; onAttach does that after injection.
    instance.presenter = presenter;
  }
}
