/*
 * Dagger members injector for UserIssuesPresenter that performs its single method injection,
 * setUserIssuesInteractor, with an interactor taken from the provider; the factory calls the
 * static helper directly.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIssuesPresenter_MembersInjector implements MembersInjector<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> interactorProvider;

  public UserIssuesPresenter_MembersInjector(
      Provider<UserIssuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<UserIssuesPresenter> create(
      Provider<UserIssuesInteractor> interactorProvider) {
    return new UserIssuesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(UserIssuesPresenter instance) {
    injectSetUserIssuesInteractor(instance, interactorProvider.get());
  }

  public static void injectSetUserIssuesInteractor(UserIssuesPresenter instance,
      UserIssuesInteractor userIssuesInteractor) {
    // Goes through the setter rather than writing the field, so the callback registration inside
    // setUserIssuesInteractor also runs.
    instance.setUserIssuesInteractor(userIssuesInteractor);
  }
}
