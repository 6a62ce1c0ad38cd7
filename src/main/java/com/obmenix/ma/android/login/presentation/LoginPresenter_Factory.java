/*
 * Builds LoginPresenter instances. get constructs one, then passes an interactor from the provider
 * through setInteractor, which also makes the presenter the interactor's callback.
 * newLoginPresenter skips that step, so its result has no interactor until one is set.
 */
package com.obmenix.ma.android.login.presentation;

import com.obmenix.ma.android.login.domain.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginInteractor> interactorProvider;

  public LoginPresenter_Factory(Provider<LoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter();
    LoginPresenter_MembersInjector.injectSetInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static Factory<LoginPresenter> create(Provider<LoginInteractor> interactorProvider) {
    return new LoginPresenter_Factory(interactorProvider);
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
