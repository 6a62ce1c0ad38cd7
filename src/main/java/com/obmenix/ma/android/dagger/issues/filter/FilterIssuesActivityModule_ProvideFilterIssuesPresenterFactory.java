/*
 * Turns FilterIssuesActivityModule's presenter binding into a Dagger Factory. Each get asks the
 * interactor provider for an interactor and passes it to the module, which pairs it with the view
 * it captured. Create and the static proxy offer construction and a direct module call without the
 * provider.
 */
package com.obmenix.ma.android.dagger.issues.filter;

import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractor;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvideFilterIssuesPresenterFactory
    implements Factory<FilterIssuesPresenter> {
  private final FilterIssuesActivityModule module;
  /**
   * A provider of the interactor, not an instance, so this factory can be built before any
   * interactor exists.
   */
  private final Provider<FilterIssuesInteractor> filterIssuesInteractorProvider;

  public FilterIssuesActivityModule_ProvideFilterIssuesPresenterFactory(
      FilterIssuesActivityModule module,
      Provider<FilterIssuesInteractor> filterIssuesInteractorProvider) {
    this.module = module;
    this.filterIssuesInteractorProvider = filterIssuesInteractorProvider;
  }

  @Override
  public FilterIssuesPresenter get() {
    // The interactor comes from its provider on each call, so activity scoping decides whether it
    // is shared.
    // A null presenter fails here with a NullPointerException, not later in the activity.
    return Preconditions.checkNotNull(
        module.provideFilterIssuesPresenter(filterIssuesInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterIssuesPresenter> create(
      FilterIssuesActivityModule module,
      Provider<FilterIssuesInteractor> filterIssuesInteractorProvider) {
    // Same effect as the public constructor, typed as the Factory interface.
    return new FilterIssuesActivityModule_ProvideFilterIssuesPresenterFactory(
        module, filterIssuesInteractorProvider);
  }

  /**
   * Proxies {@link FilterIssuesActivityModule#provideFilterIssuesPresenter(FilterIssuesInteractor)}.
   */
  public static FilterIssuesPresenter proxyProvideFilterIssuesPresenter(
      FilterIssuesActivityModule instance, FilterIssuesInteractor filterIssuesInteractor) {
    // No null check here, unlike get, so a null from the module passes straight to the caller.
    return instance.provideFilterIssuesPresenter(filterIssuesInteractor);
  }
}
