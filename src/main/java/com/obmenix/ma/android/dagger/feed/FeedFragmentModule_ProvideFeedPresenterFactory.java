/*
 * Dagger Factory for the feed presenter binding: get() asks the interactor provider for a value
 * and passes it to FeedFragmentModule.provideFeedPresenter, which pairs it with the module's
 * stored view.
 */
package com.obmenix.ma.android.dagger.feed;

import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;
import com.obmenix.ma.android.issues.feed.presentation.FeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedFragmentModule_ProvideFeedPresenterFactory implements Factory<FeedPresenter> {
  private final FeedFragmentModule module;

  private final Provider<FeedInteractor> feedInteractorProvider;

  public FeedFragmentModule_ProvideFeedPresenterFactory(
      FeedFragmentModule module,
      Provider<FeedInteractor> feedInteractorProvider) {
    this.module = module;
    this.feedInteractorProvider = feedInteractorProvider;
  }

  /**
   * Each call builds a new presenter through the module; a null result raises a
   * NullPointerException with the message below.
   */
  @Override
  public FeedPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFeedPresenter(feedInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the static proxy below skips the provider and the null check.
   */
  public static Factory<FeedPresenter> create(
      FeedFragmentModule module,
      Provider<FeedInteractor> feedInteractorProvider) {  
    return new FeedFragmentModule_ProvideFeedPresenterFactory(
        module, feedInteractorProvider);
  }

  /** Proxies {@link FeedFragmentModule#provideFeedPresenter(FeedInteractor)}. */
  public static FeedPresenter proxyProvideFeedPresenter(
      FeedFragmentModule instance,
      FeedInteractor feedInteractor) {
    return instance.provideFeedPresenter(feedInteractor);
  }
}
