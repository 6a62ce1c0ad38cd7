/*
 * A Dagger factory that builds an SCFService from the Retrofit its provider supplies, by calling
 * NetworkModule.provideSCFService on each get(). No result is kept here, so any reuse of the
 * service comes from whatever wraps this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.SCFService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceFactory
    implements Factory<SCFService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFService get() {
    // Fetches the Retrofit first, then calls the module. A null service throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSCFService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SCFService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceFactory(module, retrofitProvider);
  }
}
