/*
 * Supplies an interactor to an existing LoginPresenter by calling its setInteractor; injectMembers
 * takes a new value from the provider on each call.
 */
package com.obmenix.ma.android.login.presentation;

import com.obmenix.ma.android.login.domain.LoginInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginInteractor> interactorProvider;

  public LoginPresenter_MembersInjector(Provider<LoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginInteractor> interactorProvider) {
    return new LoginPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectSetInteractor(instance, interactorProvider.get());
  }

  /**
   * This goes through the setter rather than the field so the presenter also registers as the
   * interactor's callback; a null interactor fails there, since setCallback is called on it.
   */
  public static void injectSetInteractor(LoginPresenter instance, LoginInteractor interactor) {
    instance.setInteractor(interactor);
  }
}
