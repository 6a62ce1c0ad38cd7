/*
 * Dagger members injector that fills IssueListLoader's two @Inject fields from providers. create
 * or the constructor stores the providers, and injectMembers then asks each one for an instance at
 * the moment of injection. The static setters write the package-private fields directly, and
 * IssueMapLoader_MembersInjector reuses them for the fields it inherits.
 */
package com.obmenix.ma.android.loaders;

import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueListLoader_MembersInjector implements MembersInjector<IssueListLoader> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<IssuesRepository> issuesRepositoryProvider;

  public IssueListLoader_MembersInjector(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.issuesRepositoryProvider = issuesRepositoryProvider;
  }

  public static MembersInjector<IssueListLoader> create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider) {
    return new IssueListLoader_MembersInjector(
        searchFilterRepositoryProvider, issuesRepositoryProvider);
  }

  @Override
  public void injectMembers(IssueListLoader instance) {
    // Each call asks the provider again, so whether the same repository is shared between loaders
    // depends on the provider's scope.
    injectSearchFilterRepository(instance, searchFilterRepositoryProvider.get());
    injectIssuesRepository(instance, issuesRepositoryProvider.get());
  }

  public static void injectSearchFilterRepository(
      IssueListLoader instance, SearchFilterRepository searchFilterRepository) {
    instance.searchFilterRepository = searchFilterRepository;
  }

  public static void injectIssuesRepository(
      IssueListLoader instance, IssuesRepository issuesRepository) {
    instance.issuesRepository = issuesRepository;
  }
}
