/*
 * Hands out the event bus by delegating each get to the module's provideEventBus.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideEventBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideEventBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // Each call asks the module again, and a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(BusModule module) {
    return new BusModule_ProvideEventBusFactory(module);
  }
}
