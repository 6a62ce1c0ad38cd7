/*
 * Writes an IssuesFragment's injected fields from seven providers. injectMembers takes one value
 * from each provider and hands it to a static setter, first the BaseFrag setters and then this
 * class's own. The bus provider is asked twice, once for each bus field, so the two fields hold
 * the same object only when that provider returns the same instance each time. Each static setter
 * writes a single field and can also be called on its own.
 */
package com.obmenix.ma.android.issues;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for IssuesFragment: sets the BaseFrag fields first, then the IssuesFragment
 * fields.
 */
public final class IssuesFragment_MembersInjector implements MembersInjector<IssuesFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OptionsProvider> optionsProvider;

  /**
   * The providers are only stored here, so nothing is created until injectMembers calls get().
   * Each injection calls get() again, so a provider without scoping yields fresh objects for every
   * fragment.
   */
  public IssuesFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.placeProvider = placeProvider;
    this.authManagerProvider = authManagerProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * This factory takes the constructor's argument order. Every parameter has a different type, so
   * swapped arguments fail to compile rather than inject the wrong value.
   */
  public static MembersInjector<IssuesFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OptionsProvider> optionsProvider) {
    return new IssuesFragment_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, placeProvider, authManagerProvider, searchFilterRepositoryProvider, optionsProvider);
  }

  @Override
  public void injectMembers(IssuesFragment instance) {
    // BaseFrag's fields are set through its own injector's setters, so a single injectMembers call
    // fills the whole class hierarchy.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // bus is fetched again for IssuesFragment's own field, which hides the BaseFrag field.
    injectBus(instance, busProvider.get());
    // Each get() runs right before its setter, so a provider that throws leaves the later fields
    // unset while the earlier ones keep their values.
    injectPlaceProvider(instance, placeProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSearchFilterRepository(instance, searchFilterRepositoryProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
  }

  public static void injectBus(IssuesFragment instance, Bus bus) {
    // Sets IssuesFragment's field, not the hidden BaseFrag field.
    instance.bus = bus;
  }

  /**
   * Like the other setters, this assigns the field directly, so the field must stay non-private
   * and IssuesFragment must stay in this package.
   */
  public static void injectPlaceProvider(IssuesFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectAuthManager(IssuesFragment instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectSearchFilterRepository(IssuesFragment instance,
      SearchFilterRepository searchFilterRepository) {
    instance.searchFilterRepository = searchFilterRepository;
  }

  public static void injectOptionsProvider(IssuesFragment instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }
}
