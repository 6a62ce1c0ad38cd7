/*
 * Adapts ApplicationModule.provideAccountManagerService to Dagger's Factory interface, so the
 * component can request an AccountManager on demand.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccountManagerServiceFactory implements Factory<AccountManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAccountManagerServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the injection sites.
    return Preconditions.checkNotNull(
        module.provideAccountManagerService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAccountManagerServiceFactory(module);
  }
}
