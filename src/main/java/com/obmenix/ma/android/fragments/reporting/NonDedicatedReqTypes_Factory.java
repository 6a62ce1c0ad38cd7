/*
 * Supplies NonDedicatedReqTypes instances for dependency injection; one shared stateless factory
 * creates a new instance on each get call.
 */
package com.obmenix.ma.android.fragments.reporting;

import dagger.internal.Factory;

public final class NonDedicatedReqTypes_Factory implements Factory<NonDedicatedReqTypes> {
  private static final NonDedicatedReqTypes_Factory INSTANCE = new NonDedicatedReqTypes_Factory();

  @Override
  public NonDedicatedReqTypes get() {
    return new NonDedicatedReqTypes();
  }

  public static Factory<NonDedicatedReqTypes> create() {
    return INSTANCE;
  }
}
