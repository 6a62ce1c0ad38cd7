/*
 * Copies ten dependencies into fields of an ObmenixActivity: the constructor or create() stores
 * one Provider per dependency, and injectMembers later asks each Provider for a value and hands it
 * to a static setter that writes the matching field. The static setters can also be called alone
 * to set a single field. Because they assign the activity's fields directly from this class, those
 * fields must be at least package-visible in the same package.
 */
package com.obmenix.ma.android;

import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.net.retrofit.api.OAuthService;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger injector for ObmenixActivity; it sets ten fields on an instance that already exists,
 * since activities are built by the system rather than by Dagger.
 */
public final class ObmenixActivity_MembersInjector implements MembersInjector<ObmenixActivity> {
  /**
   * Providers are kept until injection, so values are fetched when injectMembers runs, not when
   * this injector is built.
   */
  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocationProviderAdapter> mLocationAdapterProvider;

  private final Provider<PlacePickerService> placePickerServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Arguments bind by position; because all ten Provider types differ, a reordered call fails to
   * compile rather than mixing up fields.
   */
  public ObmenixActivity_MembersInjector(Provider<OptionsProvider> optionsProvider,
      Provider<Bus> busProvider, Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.optionsProvider = optionsProvider;
    this.busProvider = busProvider;
    this.mLocationAdapterProvider = mLocationAdapterProvider;
    this.placePickerServiceProvider = placePickerServiceProvider;
    this.placeProvider = placeProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authManagerProvider = authManagerProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static factory taking the same ten Providers in the same order as the constructor and passing
   * them through unchanged.
   */
  public static MembersInjector<ObmenixActivity> create(
      Provider<OptionsProvider> optionsProvider, Provider<Bus> busProvider,
      Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new ObmenixActivity_MembersInjector(optionsProvider, busProvider,
        mLocationAdapterProvider, placePickerServiceProvider, placeProvider,
        obmeNixRatingHandlerProvider, eventTrackerProvider, authManagerProvider, oAuthServiceProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(ObmenixActivity instance) {
    // Fields are set in this fixed order, one get() per Provider; if a get() throws, the fields
    // before it are already written and the ones after it stay unset.
    injectOptionsProvider(instance, optionsProvider.get());
    injectBus(instance, busProvider.get());
    injectMLocationAdapter(instance, mLocationAdapterProvider.get());
    injectPlacePickerService(instance, placePickerServiceProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
    // Assigned independently of the OAuthService field above; this class does not derive one from
    // the other.
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Each static inject method assigns one field with the value as given, null included, and does
   * nothing else.
   */
  public static void injectOptionsProvider(ObmenixActivity instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectBus(ObmenixActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMLocationAdapter(ObmenixActivity instance,
      LocationProviderAdapter mLocationAdapter) {
    instance.mLocationAdapter = mLocationAdapter;
  }

  public static void injectPlacePickerService(ObmenixActivity instance,
      PlacePickerService placePickerService) {
    instance.placePickerService = placePickerService;
  }

  /**
   * The activity's placeProvider field holds a PlaceProvider value, unlike this class's field of
   * the same name, which is a Provider of one.
   */
  public static void injectPlaceProvider(ObmenixActivity instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectObmeNixRatingHandler(ObmenixActivity instance,
      RatingHandler obmeNixRatingHandler) {
    // Whether this is the same RatingHandler the application received depends on the binding's
    // scope, since each injector calls get() on its own Provider.
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectEventTracker(ObmenixActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAuthManager(ObmenixActivity instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectOAuthService(ObmenixActivity instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectRetrofit(ObmenixActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
