/*
 * Exposes UserCommentsFragmentModule's presenter method as a Dagger Factory. Each get() asks the
 * interactor provider for an interactor, passes it to the module (which adds its stored view) and
 * null-checks the presenter. create() builds the factory, and the proxy calls the module method
 * with an interactor the caller provides.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory
    implements Factory<UserCommentsPresenter> {
  private final UserCommentsFragmentModule module;

  /**
   * Under the module's fragment scope this provider can return the same cached interactor on every
   * call, so presenters built here would share it.
   */
  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.module = module;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserCommentsPresenter(userCommentsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCommentsPresenter> create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
        module, userCommentsInteractorProvider);
  }

  /** Proxies {@link UserCommentsFragmentModule#provideUserCommentsPresenter}. */
  public static UserCommentsPresenter proxyProvideUserCommentsPresenter(
      UserCommentsFragmentModule instance, UserCommentsInteractor userCommentsInteractor) {
    // Skips the interactor provider and the null check, using the caller's interactor as given.
    return instance.provideUserCommentsPresenter(userCommentsInteractor);
  }
}
