/*
 * Dagger members injector that fills two fields of an already constructed DataProvider: the
 * location adapter and the place provider. injectMembers pulls one instance from each provider,
 * the location adapter first, and hands them to the static setters. Each setter assigns its field
 * directly and can also be called on its own.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.ma.android.location.LocationProviderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataProvider_MembersInjector implements MembersInjector<DataProvider> {
  private final Provider<LocationProviderAdapter> locationAdapterProvider;
  private final Provider<PlaceProvider> placeProvider;

  public DataProvider_MembersInjector(Provider<LocationProviderAdapter> locationAdapterProvider, Provider<PlaceProvider> placeProvider) {  
    this.locationAdapterProvider = locationAdapterProvider;
    this.placeProvider = placeProvider;
  }

  public static MembersInjector<DataProvider> create(Provider<LocationProviderAdapter> locationAdapterProvider, Provider<PlaceProvider> placeProvider) {  
    return new DataProvider_MembersInjector(locationAdapterProvider, placeProvider);
  }

  @Override
  public void injectMembers(DataProvider instance) {  
    injectLocationAdapter(instance, locationAdapterProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
  }

  /**
   * This is a direct field write, so DataProvider's locationAdapter must stay visible to this
   * package and must not be final.
   */
  public static void injectLocationAdapter(DataProvider instance, LocationProviderAdapter locationAdapter) {
    instance.locationAdapter = locationAdapter;
  }

  public static void injectPlaceProvider(DataProvider instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }
}
