/*
 * Fills a HelpFrag's injected fields from five Dagger providers fixed at construction.
 * injectMembers first sets the three base-fragment fields through BaseFrag_MembersInjector, then
 * the options provider and the preferences declared on HelpFrag, drawing one value from each
 * provider per call.
 */
package com.obmenix.ma.android.fragments;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for HelpFrag: fills the base-fragment fields first, then the fields
 * declared on HelpFrag itself.
 */
public final class HelpFrag_MembersInjector implements MembersInjector<HelpFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<OptionsProvider> optionsProviderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HelpFrag_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OptionsProvider> optionsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.optionsProviderProvider = optionsProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HelpFrag> create(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OptionsProvider> optionsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HelpFrag_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider,
        optionsProviderProvider, sharedPreferencesProvider);
  }

  /**
   * The base fields go first, but each setter only assigns its own field, so the order never
   * changes the resulting state. Whether get() returns a shared instance depends on the binding's
   * scope.
   */
  @Override
  public void injectMembers(HelpFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectOptionsProvider(instance, optionsProviderProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * A plain assignment with no null check. A null options provider would only fail later, in
   * onViewCreated, when getHelpHtml is called on it.
   */
  public static void injectOptionsProvider(HelpFrag instance, OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectSharedPreferences(HelpFrag instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
