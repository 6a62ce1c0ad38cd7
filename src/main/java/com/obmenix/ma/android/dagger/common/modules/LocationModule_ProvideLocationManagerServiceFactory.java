/*
 * Produces the LocationManager by taking a Context from its provider and passing it to the
 * module's provideLocationManagerService on every get.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks up the system LocationManager through the provided Context.
 */
public final class LocationModule_ProvideLocationManagerServiceFactory implements Factory<LocationManager> {
  private final LocationModule module;
  /**
   * The Context is held as a provider and read only when get runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationManagerServiceFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // A null manager from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideLocationManagerService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationManagerServiceFactory(module, contextProvider);
  }
}
