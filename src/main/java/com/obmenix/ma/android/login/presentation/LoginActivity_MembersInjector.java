/*
 * Fills the presenter and auth manager fields of an existing LoginActivity from two providers.
 * injectMembers asks each provider for a value on every call and assigns the presenter before the
 * auth manager. The static inject methods each write one field directly, so a caller can set a
 * single field without going through a provider.
 */
package com.obmenix.ma.android.login.presentation;

import com.obmenix.ma.android.auth.AuthManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call fetches fresh provider values; whether repeated calls get the same instances is up
    // to each provider.
    injectPresenter(instance, presenterProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthManager(LoginActivity instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }
}
