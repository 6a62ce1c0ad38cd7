/*
 * Dagger factory that creates UserIssuesPresenter with its no-argument constructor and then
 * injects the interactor through the setter, so each get call returns a presenter already
 * registered as that interactor's callback.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesPresenter_Factory implements Factory<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> interactorProvider;

  public UserIssuesPresenter_Factory(Provider<UserIssuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserIssuesPresenter get() {
    UserIssuesPresenter instance = new UserIssuesPresenter();
    UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static Factory<UserIssuesPresenter> create(Provider<UserIssuesInteractor> interactorProvider) {
    return new UserIssuesPresenter_Factory(interactorProvider);
  }

  /**
   * Builds a presenter without an interactor, so setUserIssuesInteractor must be called before
   * stop or any load.
   */
  public static UserIssuesPresenter newUserIssuesPresenter() {
    return new UserIssuesPresenter();
  }
}
