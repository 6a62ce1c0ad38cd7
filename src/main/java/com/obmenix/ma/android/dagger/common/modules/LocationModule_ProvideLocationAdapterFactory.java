/*
 * Adapts LocationModule.provideLocationAdapter to a Factory whose three dependencies come from
 * Providers that are resolved when get runs.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.location.LocationEnabledHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationAdapterFactory implements Factory<LocationProviderAdapter> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LocationEnabledHelper> locationEnabledHelperProvider;

  public LocationModule_ProvideLocationAdapterFactory(LocationModule module, Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.locationEnabledHelperProvider = locationEnabledHelperProvider;
  }

  @Override
  public LocationProviderAdapter get() {
    // Resolves the context, then the bus, then the enabled helper, and calls the module with them.
    // Each get builds a new LocationAdapter, so keeping one per component relies on the
    // component's @Singleton wrapping. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocationAdapter(contextProvider.get(), busProvider.get(), locationEnabledHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProviderAdapter> create(LocationModule module, Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    return new LocationModule_ProvideLocationAdapterFactory(module, contextProvider, busProvider, locationEnabledHelperProvider);
  }

  /**
   * A static shortcut that takes already-resolved arguments; it skips both the Providers and the
   * null check.
   */
  public static LocationProviderAdapter proxyProvideLocationAdapter(LocationModule instance, Context context, Bus bus, LocationEnabledHelper locationEnabledHelper) {
    return instance.provideLocationAdapter(context, bus, locationEnabledHelper);
  }
}
