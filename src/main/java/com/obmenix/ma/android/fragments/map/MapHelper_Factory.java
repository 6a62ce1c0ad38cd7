/*
 * Supplies MapHelper instances for dependency injection; one shared stateless factory creates a
 * new helper on each get.
 */
package com.obmenix.ma.android.fragments.map;

import dagger.internal.Factory;

public final class MapHelper_Factory implements Factory<MapHelper> {
  private static final MapHelper_Factory INSTANCE = new MapHelper_Factory();

  @Override
  public MapHelper get() {
    return new MapHelper();
  }

  public static Factory<MapHelper> create() {
    return INSTANCE;
  }
}
