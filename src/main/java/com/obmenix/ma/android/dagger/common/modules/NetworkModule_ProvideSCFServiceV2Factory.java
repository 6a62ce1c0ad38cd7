/*
 * A Dagger factory that builds an SCFServiceV2 from the Retrofit its provider supplies, by calling
 * NetworkModule.provideSCFServiceV2 on each get(). No result is kept here, so any reuse of the
 * service comes from whatever wraps this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceV2Factory
    implements Factory<SCFServiceV2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV2Factory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV2 get() {
    // Fetches the Retrofit first, then calls the module. A null service throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSCFServiceV2(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SCFServiceV2> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV2Factory(module, retrofitProvider);
  }
}
