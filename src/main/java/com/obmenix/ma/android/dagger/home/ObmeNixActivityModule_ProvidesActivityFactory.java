/*
 * Dagger Factory that returns the activity stored in ObmeNixActivityModule on each get(), throwing
 * a NullPointerException if the module holds a null activity.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesActivityFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here; the module hands back the same stored reference on every call.
   */
  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesActivityFactory(module);
  }
}
