/*
 * Turns FilterIssuesActivityModule's interactor binding into a Dagger Factory. It keeps the module
 * and a provider of the search filter repository, and get resolves the repository and delegates to
 * the module. Create builds the factory from the same pair, and the static proxy calls the module
 * method with a repository the caller already has.
 */
package com.obmenix.ma.android.dagger.issues.filter;

import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvideFilterIssuesInteractorFactory
    implements Factory<FilterIssuesInteractor> {
  private final FilterIssuesActivityModule module;
  /**
   * Queried inside get rather than at construction, so the repository is not looked up until an
   * interactor is requested.
   */
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FilterIssuesActivityModule_ProvideFilterIssuesInteractorFactory(
      FilterIssuesActivityModule module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public FilterIssuesInteractor get() {
    // The repository is looked up on every call.
    // A null return fails here with a NullPointerException, because the provides method is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideFilterIssuesInteractor(searchFilterRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterIssuesInteractor> create(
      FilterIssuesActivityModule module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FilterIssuesActivityModule_ProvideFilterIssuesInteractorFactory(
        module, searchFilterRepositoryProvider);
  }

  /**
   * Proxies {@link FilterIssuesActivityModule#provideFilterIssuesInteractor(SearchFilterRepository)
   * }.
   */
  public static FilterIssuesInteractor proxyProvideFilterIssuesInteractor(
      FilterIssuesActivityModule instance, SearchFilterRepository searchFilterRepository) {
    // Bypasses the provider and the null check, returning the module's result as is.
    return instance.provideFilterIssuesInteractor(searchFilterRepository);
  }
}
