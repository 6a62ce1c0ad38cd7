/*
 * Exposes ApplicationModule.providePermissionsManager as a Factory for the component to call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.auth.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePermissionsManagerFactory implements Factory<PermissionsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePermissionsManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PermissionsManager get() {
    // Every get constructs a new PermissionsManager, because the module method uses new and this
    // class stores nothing. Sharing one instance depends on the component's @Singleton handling.
    return Preconditions.checkNotNull(
        module.providePermissionsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePermissionsManagerFactory(module);
  }
}
