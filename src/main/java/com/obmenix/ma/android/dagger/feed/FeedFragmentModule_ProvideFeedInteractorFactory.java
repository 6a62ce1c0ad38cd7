/*
 * Dagger Factory for the feed module's interactor binding. It holds the module and one Provider
 * for each dependency; every get() call pulls a value from each provider and hands them to
 * FeedFragmentModule.provideFeedInteractor. The static create method builds a factory from the
 * same arguments, while the static proxy calls the module method directly with values the caller
 * already holds, skipping the providers and the null check.
 */
package com.obmenix.ma.android.dagger.feed;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedFragmentModule_ProvideFeedInteractorFactory implements Factory<FeedInteractor> {
  /**
   * Module whose provideFeedInteractor does the actual construction; this factory adds only the
   * null check.
   */
  private final FeedFragmentModule module;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<IssuesRepository> issuesRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  /**
   * Stores the module and all five providers as given, with no checks.
   */
  public FeedFragmentModule_ProvideFeedInteractorFactory(
      FeedFragmentModule module,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.issuesRepositoryProvider = issuesRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Nothing here caches the result, so each call builds a new interactor; the five providers are
   * queried in the order of the module method's parameters.
   */
  @Override
  public FeedInteractor get() {
    // A null from the module method fails here with a NullPointerException carrying the message
    // below, instead of reaching the injected fragment.
    return Preconditions.checkNotNull(
        module.provideFeedInteractor(
            commentsRepositoryProvider.get(),
            issuesRepositoryProvider.get(),
            searchFilterRepositoryProvider.get(),
            contextProvider.get(),
            authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with these six arguments.
   */
  public static Factory<FeedInteractor> create(
      FeedFragmentModule module,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<IssuesRepository> issuesRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AuthManagerHelper> authManagerProvider) {  
    return new FeedFragmentModule_ProvideFeedInteractorFactory(
        module, commentsRepositoryProvider, issuesRepositoryProvider, searchFilterRepositoryProvider, contextProvider, authManagerProvider);
  }

  /** Proxies {@link FeedFragmentModule#provideFeedInteractor(CommentsRepository, IssuesRepository, SearchFilterRepository, Context, AuthManagerHelper)}. */
  public static FeedInteractor proxyProvideFeedInteractor(
      FeedFragmentModule instance,
      CommentsRepository commentsRepository,
      IssuesRepository issuesRepository,
      SearchFilterRepository searchFilterRepository,
      Context context,
      AuthManagerHelper authManager) {
    return instance.provideFeedInteractor(commentsRepository, issuesRepository, searchFilterRepository, context, authManager);
  }
}
