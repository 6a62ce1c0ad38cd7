/*
 * Dagger Factory that takes a GooglePlacePickerService from its provider on every get() and passes
 * it through ObmeNixActivityModule.providesPlacePicker, which returns it unchanged as the
 * interface type.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObmeNixActivityModule_ProvidesPlacePickerFactory implements Factory<PlacePickerService> {
  private final ObmeNixActivityModule module;

  private final Provider<GooglePlacePickerService> googlePlacePickerProvider;

  public ObmeNixActivityModule_ProvidesPlacePickerFactory(
      ObmeNixActivityModule module,
      Provider<GooglePlacePickerService> googlePlacePickerProvider) {
    this.module = module;
    this.googlePlacePickerProvider = googlePlacePickerProvider;
  }

  /**
   * Whether each call yields a new picker depends on the provider, since the module method only
   * widens the type; a null result throws a NullPointerException with the message below.
   */
  @Override
  public PlacePickerService get() {
    return Preconditions.checkNotNull(
        module.providesPlacePicker(googlePlacePickerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacePickerService> create(
      ObmeNixActivityModule module,
      Provider<GooglePlacePickerService> googlePlacePickerProvider) {  
    return new ObmeNixActivityModule_ProvidesPlacePickerFactory(
        module, googlePlacePickerProvider);
  }
}
