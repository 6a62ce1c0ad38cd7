/*
 * Factory for the optional dedicated-app settings string.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class DedicatedAppModule_ProvideDedicatedAppSettingsFactory implements Factory<String> {
  private final DedicatedAppModule module;

  public DedicatedAppModule_ProvideDedicatedAppSettingsFactory(DedicatedAppModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    // Unlike the other factories, this one has no checkNotNull: the provides method is @Nullable,
    // so null is returned to the injection site as is.
    return module.provideDedicatedAppSettings();
  }

  public static Factory<String> create(DedicatedAppModule module) {
    return new DedicatedAppModule_ProvideDedicatedAppSettingsFactory(module);
  }
}
