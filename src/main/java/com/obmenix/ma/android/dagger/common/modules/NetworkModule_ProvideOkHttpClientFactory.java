/*
 * A Dagger factory for the shared OkHttpClient. Each get() pulls a cache, two interceptors and a
 * logging interceptor from its providers and passes them to NetworkModule.provideOkHttpClient,
 * which fixes the order the interceptors run in.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Both this field and the next hold the same type, Provider<Interceptor>. Only the constructor
   * argument position decides which one feeds the authentication slot, so swapping them would swap
   * the interceptor order on the client.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> analyticsInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> analyticsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.analyticsInterceptorProvider = analyticsInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are asked in order: cache,
    // authentication, analytics, logging. A null client throws instead of being returned.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            cacheProvider.get(),
            authInterceptorProvider.get(),
            analyticsInterceptorProvider.get(),
            loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor and forwards them unchanged.
   */
  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> analyticsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module,
        cacheProvider,
        authInterceptorProvider,
        analyticsInterceptorProvider,
        loggingInterceptorProvider);
  }
}
