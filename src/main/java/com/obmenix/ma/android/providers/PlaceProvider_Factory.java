/*
 * Dagger factory that constructs a new PlaceProvider from the context and location adapter
 * providers on each get() call. Keeping a single instance depends on the component that wraps this
 * factory; create is a static shorthand for the constructor.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;

import com.obmenix.ma.android.location.LocationProviderAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceProvider_Factory implements Factory<PlaceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationProviderAdapter> locationAdapterProvider;

  public PlaceProvider_Factory(
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {  
    this.contextProvider = contextProvider;
    this.locationAdapterProvider = locationAdapterProvider;
  }

  @Override
  public PlaceProvider get() {  
    return new PlaceProvider(contextProvider.get(), locationAdapterProvider.get());
  }

  public static Factory<PlaceProvider> create(
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {  
    return new PlaceProvider_Factory(contextProvider, locationAdapterProvider);
  }
}
