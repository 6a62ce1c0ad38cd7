/*
 * Adapts AuthModule.provideAuthManagerHelper to a Factory that resolves its three dependencies
 * through Providers when get is called, not when the factory is built.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.ProfileController;
import com.obmenix.ma.android.services.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthManagerHelperFactory implements Factory<AuthManagerHelper> {
  private final AuthModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OAuthStateService> serviceProvider;
  private final Provider<ProfileController> profileControllerProvider;

  /**
   * Providers are stored rather than their values, so dependencies such as the ProfileController
   * are not created until the first get.
   */
  public AuthModule_ProvideAuthManagerHelperFactory(AuthModule module, Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider, Provider<ProfileController> profileControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public AuthManagerHelper get() {
    // Arguments are fetched in parameter order: context, state service, then profile controller.
    // Each get builds a new AuthManagerImpl, and a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAuthManagerHelper(contextProvider.get(), serviceProvider.get(), profileControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthManagerHelper> create(AuthModule module, Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider, Provider<ProfileController> profileControllerProvider) {
    return new AuthModule_ProvideAuthManagerHelperFactory(module, contextProvider, serviceProvider, profileControllerProvider);
  }

  /**
   * This static path calls the module directly with arguments the caller has already resolved. It
   * skips both the Providers and the null check that get performs.
   */
  public static AuthManagerHelper proxyProvideAuthManagerHelper(AuthModule instance, Context context, OAuthStateService stateService, ProfileController profileController) {
    return instance.provideAuthManagerHelper(context, stateService, profileController);
  }
}
