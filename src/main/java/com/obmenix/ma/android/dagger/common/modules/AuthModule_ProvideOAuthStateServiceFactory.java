/*
 * Exposes AuthModule.provideOAuthStateService as a Factory. The module method takes no arguments,
 * so this factory needs only the module instance.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.services.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideOAuthStateServiceFactory implements Factory<OAuthStateService> {
  private final AuthModule module;

  public AuthModule_ProvideOAuthStateServiceFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public OAuthStateService get() {
    // Each get creates a new OAuthStateService, and a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOAuthStateService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OAuthStateService> create(AuthModule module) {
    return new AuthModule_ProvideOAuthStateServiceFactory(module);
  }

  /**
   * A direct call to the module without the null check, for callers that already hold the module.
   */
  public static OAuthStateService proxyProvideOAuthStateService(AuthModule instance) {
    return instance.provideOAuthStateService();
  }
}
