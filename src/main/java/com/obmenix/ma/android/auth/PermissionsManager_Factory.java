/*
 * Dagger factory that builds a new PermissionsManager on every get(), taking the Context from the
 * injected provider at that moment; create() wraps a provider in a new factory.
 */
package com.obmenix.ma.android.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Context> contextProvider;

  public PermissionsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    return new PermissionsManager(contextProvider.get());
  }

  public static Factory<PermissionsManager> create(Provider<Context> contextProvider) {
    return new PermissionsManager_Factory(contextProvider);
  }
}
