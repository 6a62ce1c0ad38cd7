/*
 * A Dagger factory that turns the Retrofit from its provider into an OAuthService by calling
 * NetworkModule.provideOAuthService on each get(). The factory stores no result, so each call asks
 * the provider again and the module builds a fresh service proxy.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOAuthServiceFactory
    implements Factory<OAuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOAuthServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    // A null service from the module becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(
        module.provideOAuthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OAuthService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOAuthServiceFactory(module, retrofitProvider);
  }
}
