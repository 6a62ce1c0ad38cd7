/*
 * Dagger factory that creates a new UserIssuesInteractorImpl on each get call from a repository
 * and an auth helper supplied by providers.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesInteractorImpl_Factory implements Factory<UserIssuesInteractorImpl> {
  private final Provider<UserIssuesRepository> userIssuesRepositoryProvider;
  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesInteractorImpl_Factory(Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.userIssuesRepositoryProvider = userIssuesRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractorImpl get() {
    // No callback is set here; the interactor has none until setCallback is called, which
    // UserIssuesPresenter does when this interactor is injected into it.
    return new UserIssuesInteractorImpl(userIssuesRepositoryProvider.get(), authManagerProvider.get());
  }

  public static Factory<UserIssuesInteractorImpl> create(Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesInteractorImpl_Factory(userIssuesRepositoryProvider, authManagerProvider);
  }
}
