/*
 * Builds a UserProfileRepository on demand from a Context, a Retrofit, an SCFServiceV2 and an
 * AuthManagerHelper. Each is resolved from its provider inside get() and passed to
 * RepositoriesModule.provideUserProfileRepository. The constructor and create list the providers
 * in the same order as the module method's parameters, and that order has to stay aligned when the
 * signature changes.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  /**
   * Feeds the AuthManagerHelper, which the module method takes as its fourth and last argument.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  public RepositoriesModule_ProvideUserProfileRepositoryFactory(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Context, Retrofit, SCFServiceV2 and AuthManagerHelper are requested in that order, left to
    // right, and all of them are requested again on every call. A provider that throws prevents
    // the module call. A null return raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserProfileRepository(contextProvider.get(), retrofitProvider.get(), scfServiceV2Provider.get(), authManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileRepository> create(RepositoriesModule module,
      Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider,
      Provider<SCFServiceV2> scfServiceV2Provider, Provider<AuthManagerHelper> authManagerProvider) {
    return new RepositoriesModule_ProvideUserProfileRepositoryFactory(module, contextProvider, retrofitProvider, scfServiceV2Provider, authManagerProvider);
  }

  /**
   * Hands four already resolved values to the module in the same order as get(), bypassing the
   * providers and the null check.
   */
  public static UserProfileRepository proxyProvideUserProfileRepository(RepositoriesModule instance,
      Context context, Retrofit retrofit, SCFServiceV2 scfService, AuthManagerHelper authManager) {
    return instance.provideUserProfileRepository(context, retrofit, scfService, authManager);
  }
}
