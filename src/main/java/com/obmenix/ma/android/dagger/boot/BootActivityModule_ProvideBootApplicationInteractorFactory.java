/*
 * Adapts the module's provider method to Dagger's Factory interface, so a component can create the
 * boot interactor on demand. The constructor stores the module and one Provider for each argument.
 * get() resolves all four providers at call time and hands the values to the module. create()
 * builds the factory, and the static proxy makes the same call with values that are already
 * resolved.
 */
package com.obmenix.ma.android.dagger.boot;

import android.content.SharedPreferences;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootActivityModule_ProvideBootApplicationInteractorFactory implements Factory<BootApplicationInteractor> {
  private final BootActivityModule module;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  /**
   * Holds whatever SharedPreferences the component wires in. It has no qualifier here, so the
   * caller must pass the mobile-config preferences that the module method expects.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OptionsProvider> optionsProvider;

  public BootActivityModule_ProvideBootApplicationInteractorFactory(
      BootActivityModule module,
      Provider<PlaceProvider> placeProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {  
    this.module = module;
    this.placeProvider = placeProvider;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BootApplicationInteractor get() {  
    // Each call resolves the providers afresh and builds a new interactor, because the module
    // method always calls new. Any reuse across calls has to come from whoever holds this factory.
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBootApplicationInteractor(
            placeProvider.get(),
            applicationConfigRepositoryProvider.get(),
            sharedPreferencesProvider.get(),
            optionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BootApplicationInteractor> create(
      BootActivityModule module,
      Provider<PlaceProvider> placeProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {  
    return new BootActivityModule_ProvideBootApplicationInteractorFactory(
        module, placeProvider, applicationConfigRepositoryProvider, sharedPreferencesProvider, optionsProvider);
  }

  /**
   * Calls the module method directly with values that are already resolved, skipping the providers
   * and the null check.
   */
  public static BootApplicationInteractor proxyProvideBootApplicationInteractor(
      BootActivityModule instance,
      PlaceProvider placeProvider,
      ApplicationConfigRepository applicationConfigRepository,
      SharedPreferences sharedPreferences,
      OptionsProvider optionsProvider) {
    return instance.provideBootApplicationInteractor(
        placeProvider, applicationConfigRepository, sharedPreferences, optionsProvider);
  }
}
