/*
 * Wraps IssueDetailsFragmentModule's interactor binding in a Dagger Factory. The factory holds the
 * module and providers for the auth helper and comments repository, and get pulls both
 * dependencies before calling the module method. Create and the static proxy let other code build
 * the factory, or call the module method directly with values already in hand.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.issue.domain.IssueDetailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsFragmentModule_ProvideIssueDetailsInteractorFactory
    implements Factory<IssueDetailInteractor> {
  /**
   * Module instance whose provides method does the actual construction; it is never replaced after
   * the constructor.
   */
  private final IssueDetailsFragmentModule module;
  /**
   * These are providers rather than instances, so each get call asks them afresh and any scoping
   * lives in them.
   */
  private final Provider<AuthManagerHelper> authManagerHelperProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public IssueDetailsFragmentModule_ProvideIssueDetailsInteractorFactory(
      IssueDetailsFragmentModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<CommentsRepository> commentsRepositoryProvider) {
    this.module = module;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public IssueDetailInteractor get() {
    // Both dependencies are resolved on every call, auth helper first, then the comments
    // repository.
    // A null result fails here with a NullPointerException, since the provides method is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.provideIssueDetailsInteractor(
            authManagerHelperProvider.get(), commentsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same arguments, returned as the Factory
   * interface type.
   */
  public static Factory<IssueDetailInteractor> create(
      IssueDetailsFragmentModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new IssueDetailsFragmentModule_ProvideIssueDetailsInteractorFactory(
        module, authManagerHelperProvider, commentsRepositoryProvider);
  }

  /**
   * Proxies {@link IssueDetailsFragmentModule#provideIssueDetailsInteractor(AuthManagerHelper,
   * CommentsRepository)}.
   */
  public static IssueDetailInteractor proxyProvideIssueDetailsInteractor(
      IssueDetailsFragmentModule instance,
      AuthManagerHelper authManagerHelper,
      CommentsRepository commentsRepository) {
    // Skips the providers and the null check; the caller passes ready dependencies and receives
    // whatever the module returns.
    return instance.provideIssueDetailsInteractor(authManagerHelper, commentsRepository);
  }
}
