package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Builds the named "analytics" interceptor. The module method is virtual, so a TestNetworkModule
 * passed to the component supplies its own interceptor through this same factory.
 */
public final class NetworkModule_ProvideAnalyticsInterceptorFactory
    implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideAnalyticsInterceptorFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Interceptor get() {
    // The Application is taken from its provider on each get(), and the module method is called
    // anew. A null interceptor, from this module or a test module, is rejected here.
    return Preconditions.checkNotNull(
        module.provideAnalyticsInterceptor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideAnalyticsInterceptorFactory(module, applicationProvider);
  }
}
