/*
 * Wraps AuthModule.provideProfileController, resolving its Context lazily through a Provider.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.auth.ProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideProfileControllerFactory implements Factory<ProfileController> {
  private final AuthModule module;
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideProfileControllerFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileController get() {
    // The Context is fetched on each get and passed to the module, which returns a new
    // UserProfileController every time. A null result throws a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideProfileController(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileController> create(AuthModule module, Provider<Context> contextProvider) {
    return new AuthModule_ProvideProfileControllerFactory(module, contextProvider);
  }

  /**
   * Performs the same construction but without the Provider or the null check.
   */
  public static ProfileController proxyProvideProfileController(AuthModule instance, Context context) {
    return instance.provideProfileController(context);
  }
}
