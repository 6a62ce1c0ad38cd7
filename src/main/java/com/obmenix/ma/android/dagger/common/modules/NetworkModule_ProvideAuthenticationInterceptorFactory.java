/*
 * A Dagger factory for the authentication interceptor. Each call to get() asks its two providers
 * for an Application and an AuthManagerHelper and passes them to
 * NetworkModule.provideAuthenticationInterceptor. The class keeps no instance of its own, so any
 * reuse of the interceptor comes from whatever wraps this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.ma.android.auth.AuthManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthenticationInterceptorFactory
    implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public NetworkModule_ProvideAuthenticationInterceptorFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are called before the module method runs. A null result throws a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAuthenticationInterceptor(
            applicationProvider.get(), authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point that only wraps the constructor and keeps the same argument order.
   */
  public static Factory<Interceptor> create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new NetworkModule_ProvideAuthenticationInterceptorFactory(
        module, applicationProvider, authManagerProvider);
  }
}
