/*
 * A Dagger factory that builds an SCFServiceV3 by calling NetworkModule.provideSCFServiceV3 on
 * each get(). The provider passed to it must yield the "jsonapi" Retrofit, because the qualifier
 * is not visible in this class.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceV3Factory
    implements Factory<SCFServiceV3> {
  private final NetworkModule module;

  /**
   * Nothing in the type marks this as the "jsonapi" instance; the provider's identity depends only
   * on what the caller passes in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV3Factory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV3 get() {
    // A null service from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideSCFServiceV3(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SCFServiceV3> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV3Factory(module, retrofitProvider);
  }
}
