/*
 * Builds the named "jsonapi" Retrofit on each get by taking an OkHttpClient from its provider and
 * passing it to the module's provideJsonRetrofit.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the named "jsonapi" Retrofit from the shared OkHttpClient.
 */
public final class NetworkModule_ProvideJsonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Read lazily, so the client is requested only when get runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideJsonRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched first, then handed to the module; a null Retrofit throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideJsonRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideJsonRetrofitFactory(module, okHttpClientProvider);
  }
}
