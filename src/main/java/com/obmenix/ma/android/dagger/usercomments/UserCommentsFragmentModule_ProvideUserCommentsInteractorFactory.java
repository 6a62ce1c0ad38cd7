/*
 * Exposes UserCommentsFragmentModule's interactor method as a Dagger Factory. The module and
 * providers for the repository and auth helper are stored once. Each get() resolves both, calls
 * the module in that order and refuses a null result. create() builds the factory for graph
 * wiring, and the proxy calls the module method with arguments the caller already holds.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory
    implements Factory<UserCommentsInteractor> {
  private final UserCommentsFragmentModule module;

  /**
   * Supplies the first argument of the module method on every get(), following the order the
   * module declares.
   */
  private final Provider<UserCommentsRepository> repositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserCommentsInteractor get() {
    // A null interactor from the module raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideUserCommentsInteractor(repositoryProvider.get(), authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentsInteractor> create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
        module, repositoryProvider, authManagerProvider);
  }

  /** Proxies {@link UserCommentsFragmentModule#provideUserCommentsInteractor}. */
  public static UserCommentsInteractor proxyProvideUserCommentsInteractor(
      UserCommentsFragmentModule instance,
      UserCommentsRepository repository,
      AuthManagerHelper authManager) {
    // Runs the module method directly, with no provider lookups and no null check.
    return instance.provideUserCommentsInteractor(repository, authManager);
  }
}
