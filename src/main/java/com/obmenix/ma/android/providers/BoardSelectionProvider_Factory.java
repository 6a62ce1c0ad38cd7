/*
 * Dagger factory that builds a new BoardSelectionProvider from the context provider on every
 * get(); keeping a single instance depends on the component that wraps this factory.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardSelectionProvider_Factory implements Factory<BoardSelectionProvider> {
  private final Provider<Context> contextProvider;

  public BoardSelectionProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardSelectionProvider get() {  
    return new BoardSelectionProvider(contextProvider.get());
  }

  public static Factory<BoardSelectionProvider> create(Provider<Context> contextProvider) {  
    return new BoardSelectionProvider_Factory(contextProvider);
  }
}
