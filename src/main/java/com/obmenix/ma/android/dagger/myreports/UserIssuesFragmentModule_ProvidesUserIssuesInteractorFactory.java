/*
 * Turns UserIssuesFragmentModule's interactor method into a Dagger Factory. The module and two
 * argument providers are stored at construction. Each get() resolves the repository and then the
 * auth helper, passes them in that order to the module and null-checks the result. create() is the
 * static entry point for building the factory, and the proxy invokes the module method with
 * caller-supplied arguments.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory
    implements Factory<UserIssuesInteractor> {
  private final UserIssuesFragmentModule module;

  /**
   * Its value becomes the first argument of the module method, which matches the parameter order
   * declared there.
   */
  private final Provider<UserIssuesRepository> repositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractor get() {
    // A null interactor from the module becomes a NullPointerException carrying this message
    // rather than an injected null.
    return Preconditions.checkNotNull(
        module.providesUserIssuesInteractor(
            repositoryProvider.get(), authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserIssuesInteractor> create(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(
        module, repositoryProvider, authManagerProvider);
  }

  /** Proxies {@link UserIssuesFragmentModule#providesUserIssuesInteractor}. */
  public static UserIssuesInteractor proxyProvidesUserIssuesInteractor(
      UserIssuesFragmentModule instance,
      UserIssuesRepository repository,
      AuthManagerHelper authManager) {
    // Called with arguments that are already resolved, so no provider is consulted and no null
    // check is applied.
    return instance.providesUserIssuesInteractor(repository, authManager);
  }
}
