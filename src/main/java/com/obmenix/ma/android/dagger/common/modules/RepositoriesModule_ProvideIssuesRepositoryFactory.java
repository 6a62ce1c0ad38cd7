/*
 * Builds an IssuesRepository on demand from six dependencies: a PlaceProvider, an SCFServiceV2, a
 * Retrofit, a Context, a SearchFilterRepository and a String. Each dependency is held as a
 * Provider and resolved only when get() runs, then all six go to
 * RepositoriesModule.provideIssuesRepository in one call. The constructor and create take the
 * providers in the same order as the module method's parameters, so keep all three lists matched
 * when a dependency is added or moved.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideIssuesRepositoryFactory implements Factory<IssuesRepository> {
  private final RepositoriesModule module;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  /**
   * Yields the plain String that the module method receives last as its dedicated-app-settings
   * argument. Its value comes from whatever String binding feeds this provider.
   */
  private final Provider<String> dedicatedAppSettingsProvider;

  public RepositoriesModule_ProvideIssuesRepositoryFactory(RepositoriesModule module,
      Provider<PlaceProvider> placeProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<String> dedicatedAppSettingsProvider) {
    this.module = module;
    this.placeProvider = placeProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.dedicatedAppSettingsProvider = dedicatedAppSettingsProvider;
  }

  @Override
  public IssuesRepository get() {
    // The six providers are resolved left to right, from place to dedicated settings, before the
    // module runs. If any of them throws, the module method is never reached. No result is cached,
    // so each call asks every provider again. A null return from the module fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideIssuesRepository(placeProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get(), contextProvider.get(), searchFilterRepositoryProvider.get(), dedicatedAppSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssuesRepository> create(RepositoriesModule module,
      Provider<PlaceProvider> placeProvider, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<String> dedicatedAppSettingsProvider) {
    return new RepositoriesModule_ProvideIssuesRepositoryFactory(module, placeProvider, scfServiceV2Provider, retrofitProvider, contextProvider, searchFilterRepositoryProvider, dedicatedAppSettingsProvider);
  }

  /**
   * Passes ready-made arguments straight to the module in the same order as get(). It skips the
   * providers and the non-null check that get() applies.
   */
  public static IssuesRepository proxyProvideIssuesRepository(RepositoriesModule instance,
      PlaceProvider placeProvider, SCFServiceV2 scfService, Retrofit retrofit, Context context,
      SearchFilterRepository searchFilterRepository, String dedicatedAppSettings) {
    return instance.provideIssuesRepository(placeProvider, scfService, retrofit, context, searchFilterRepository, dedicatedAppSettings);
  }
}
