/*
 * Adapts LoginActivityModule's provider method to Dagger's Factory interface. It holds the module
 * and one Provider per argument. Each get() pulls arguments from those providers, calls the module
 * method and rejects a null result. The static create() builds an instance for wiring into the
 * graph, and the proxy calls the module method directly with arguments that are already resolved.
 */
package com.obmenix.ma.android.dagger.login;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.login.domain.LoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginInteractorFactory
    implements Factory<LoginInteractor> {
  private final LoginActivityModule module;

  /**
   * Queried on every get(), so whether a shared or a new helper is passed depends on that
   * provider's own scoping.
   */
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public LoginActivityModule_ProvideLoginInteractorFactory(
      LoginActivityModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    // Both arguments are fetched before the module call. A null from the module throws
    // NullPointerException with this message, so it never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideLoginInteractor(
            authManagerHelperProvider.get(), userProfileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginInteractor> create(
      LoginActivityModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new LoginActivityModule_ProvideLoginInteractorFactory(
        module, authManagerHelperProvider, userProfileRepositoryProvider);
  }

  /** Proxies {@link LoginActivityModule#provideLoginInteractor}. */
  public static LoginInteractor proxyProvideLoginInteractor(
      LoginActivityModule instance,
      AuthManagerHelper authManagerHelper,
      UserProfileRepository userProfileRepository) {
    // Skips the providers and the null check and returns whatever the module method returns.
    return instance.provideLoginInteractor(authManagerHelper, userProfileRepository);
  }
}
