/*
 * A Dagger factory for ApplicationConfigRepository. Each get() asks its providers for an
 * SCFService and a Retrofit and passes them to
 * RepositoriesModule.provideApplicationConfigRepository. The static proxy method calls the same
 * module method directly on values the caller already holds, skipping both the providers and the
 * null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideApplicationConfigRepositoryFactory
    implements Factory<ApplicationConfigRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvideApplicationConfigRepositoryFactory(
      RepositoriesModule module,
      Provider<SCFService> scfServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApplicationConfigRepository get() {
    // The service provider is asked before the Retrofit provider. A null repository throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApplicationConfigRepository(
            scfServiceProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationConfigRepository> create(
      RepositoriesModule module,
      Provider<SCFService> scfServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvideApplicationConfigRepositoryFactory(
        module, scfServiceProvider, retrofitProvider);
  }

  /** Proxies {@link RepositoriesModule#provideApplicationConfigRepository(SCFService, Retrofit)}. */
  public static ApplicationConfigRepository proxyProvideApplicationConfigRepository(
      RepositoriesModule instance, SCFService scfService, Retrofit retrofit) {
    // Unlike get(), this path returns whatever the module produces, including null, without
    // checking it.
    return instance.provideApplicationConfigRepository(scfService, retrofit);
  }
}
