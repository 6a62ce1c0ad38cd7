/*
 * Wraps LocationModule.provideLocationEnabledHelper, drawing its LocationManager from a Provider
 * on each get.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.location.LocationManager;

import com.obmenix.ma.android.location.LocationEnabledHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationEnabledHelperFactory implements Factory<LocationEnabledHelper> {
  private final LocationModule module;
  private final Provider<LocationManager> locationManagerProvider;

  public LocationModule_ProvideLocationEnabledHelperFactory(LocationModule module, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationEnabledHelper get() {
    // The LocationManager passed in is whatever the component binds for that type, which
    // LocationModule supplies from the system service. A null result from the module throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideLocationEnabledHelper(locationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationEnabledHelper> create(LocationModule module, Provider<LocationManager> locationManagerProvider) {
    return new LocationModule_ProvideLocationEnabledHelperFactory(module, locationManagerProvider);
  }

  /**
   * A direct call with a LocationManager supplied by the caller, bypassing both the Provider and
   * the null check.
   */
  public static LocationEnabledHelper proxyProvideLocationEnabledHelper(LocationModule instance, LocationManager locationManager) {
    return instance.provideLocationEnabledHelper(locationManager);
  }
}
