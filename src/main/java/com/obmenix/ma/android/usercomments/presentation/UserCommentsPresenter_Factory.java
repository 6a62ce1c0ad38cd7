/*
 * Dagger factory that builds a UserCommentsPresenter from a view provider and an interactor
 * provider, giving a new presenter on each get call.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCommentsPresenter_Factory implements Factory<UserCommentsPresenter> {
  private final Provider<UserCommentsView> userCommentsViewProvider;
  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsPresenter_Factory(Provider<UserCommentsView> userCommentsViewProvider,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.userCommentsViewProvider = userCommentsViewProvider;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    // Both providers are queried on every call, so whether presenters share a view or an
    // interactor depends on those bindings and not on this factory; each new presenter registers
    // itself as the callback of the interactor it gets.
    return new UserCommentsPresenter(userCommentsViewProvider.get(), userCommentsInteractorProvider.get());
  }

  public static Factory<UserCommentsPresenter> create(Provider<UserCommentsView> userCommentsViewProvider,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsPresenter_Factory(userCommentsViewProvider, userCommentsInteractorProvider);
  }
}
