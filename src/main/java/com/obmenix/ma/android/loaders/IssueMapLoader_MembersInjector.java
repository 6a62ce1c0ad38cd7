/*
 * Dagger members injector for IssueMapLoader. It declares no fields of its own to inject. It fills
 * the two @Inject fields inherited from IssueListLoader through that class's static setters. A
 * fresh instance is taken from each provider every time injectMembers runs.
 */
package com.obmenix.ma.android.loaders;

import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueMapLoader_MembersInjector implements MembersInjector<IssueMapLoader> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<IssuesRepository> issuesRepositoryProvider;

  public IssueMapLoader_MembersInjector(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.issuesRepositoryProvider = issuesRepositoryProvider;
  }

  public static MembersInjector<IssueMapLoader> create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider) {
    return new IssueMapLoader_MembersInjector(
        searchFilterRepositoryProvider, issuesRepositoryProvider);
  }

  @Override
  public void injectMembers(IssueMapLoader instance) {
    // The fields are declared on IssueListLoader, so assignment goes through that injector's
    // package-level static setters, not through copies of them here.
    IssueListLoader_MembersInjector.injectSearchFilterRepository(
        instance, searchFilterRepositoryProvider.get());
    IssueListLoader_MembersInjector.injectIssuesRepository(
        instance, issuesRepositoryProvider.get());
  }
}
