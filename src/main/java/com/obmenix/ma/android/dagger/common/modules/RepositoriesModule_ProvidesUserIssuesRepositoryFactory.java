/*
 * Builds a UserIssuesRepository on demand by resolving a Context, an SCFServiceV2 and a Retrofit
 * from providers and passing them to RepositoriesModule.providesUserIssuesRepository. The
 * constructor and create fix the module and providers in the module method's parameter order.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserIssuesRepositoryFactory implements Factory<UserIssuesRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserIssuesRepositoryFactory(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserIssuesRepository get() {
    // The three providers resolve in argument order, Context, service, Retrofit, on every call,
    // with no result kept. A provider that throws prevents the module call. A null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserIssuesRepository(contextProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserIssuesRepository> create(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserIssuesRepositoryFactory(module, contextProvider, scfServiceV2Provider, retrofitProvider);
  }

  /**
   * Passes caller-held values straight to the module and returns its result unchecked, unlike
   * get().
   */
  public static UserIssuesRepository proxyProvidesUserIssuesRepository(RepositoriesModule instance,
      Context context, SCFServiceV2 scfService, Retrofit retrofit) {
    return instance.providesUserIssuesRepository(context, scfService, retrofit);
  }
}
