/*
 * Builds a UserCommentsRepository on demand by resolving a Context, an SCFServiceV2 and a Retrofit
 * from providers and passing them to RepositoriesModule.providesUserCommentsRepository.
 * Construction through the constructor or create fixes the module and providers, whose order
 * follows the module method's parameters.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserCommentsRepositoryFactory implements Factory<UserCommentsRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserCommentsRepositoryFactory(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCommentsRepository get() {
    // Context is fetched first, then the service, then Retrofit, and each call fetches them again.
    // An exception from a provider stops before the module runs. A null result throws a
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.providesUserCommentsRepository(contextProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentsRepository> create(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserCommentsRepositoryFactory(module, contextProvider, scfServiceV2Provider, retrofitProvider);
  }

  /**
   * Calls the module directly with supplied values, so neither the providers nor the non-null
   * check are involved.
   */
  public static UserCommentsRepository proxyProvidesUserCommentsRepository(RepositoriesModule instance,
      Context context, SCFServiceV2 scfService, Retrofit retrofit) {
    return instance.providesUserCommentsRepository(context, scfService, retrofit);
  }
}
