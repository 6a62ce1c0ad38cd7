package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.issue.domain.IssueDetailInteractor;
import com.obmenix.ma.android.issue.presentation.IssueDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the presenter from the module; it caches nothing itself, so scoping depends on how the
 * component wraps this factory.
 */
public final class IssueDetailsFragmentModule_ProvideIssueDetailPresenterFactory implements Factory<IssueDetailPresenter> {
  private final IssueDetailsFragmentModule module;
  private final Provider<IssueDetailInteractor> issueDetailInteractorProvider;

  public IssueDetailsFragmentModule_ProvideIssueDetailPresenterFactory(
      IssueDetailsFragmentModule module,
      Provider<IssueDetailInteractor> issueDetailInteractorProvider) {
    this.module = module;
    this.issueDetailInteractorProvider = issueDetailInteractorProvider;
  }

  @Override
  public IssueDetailPresenter get() {
    // The interactor is fetched from its provider on every call, so the scoped provider decides
    // whether it is shared.
    // A null from the module method fails right here with a NullPointerException instead of
    // reaching the fragment later.
    return Preconditions.checkNotNull(
        module.provideIssueDetailPresenter(issueDetailInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueDetailPresenter> create(
      IssueDetailsFragmentModule module,
      Provider<IssueDetailInteractor> issueDetailInteractorProvider) {
    return new IssueDetailsFragmentModule_ProvideIssueDetailPresenterFactory(
        module, issueDetailInteractorProvider);
  }

  /** Proxies {@link IssueDetailsFragmentModule#provideIssueDetailPresenter(IssueDetailInteractor)}. */
  public static IssueDetailPresenter proxyProvideIssueDetailPresenter(
      IssueDetailsFragmentModule instance, IssueDetailInteractor issueDetailInteractor) {
    // Skips the null check and the providers; the caller supplies the interactor directly.
    return instance.provideIssueDetailPresenter(issueDetailInteractor);
  }
}
