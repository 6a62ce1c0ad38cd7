/*
 * Dagger factory that builds a new OptionsProvider around the repository from its provider on
 * every get() call; reuse of one instance per application relies on the component that wraps this
 * factory.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsProvider_Factory implements Factory<OptionsProvider> {
  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  public OptionsProvider_Factory(Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {  
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
  }

  @Override
  public OptionsProvider get() {  
    return new OptionsProvider(applicationConfigRepositoryProvider.get());
  }

  public static Factory<OptionsProvider> create(Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {  
    return new OptionsProvider_Factory(applicationConfigRepositoryProvider);
  }
}
