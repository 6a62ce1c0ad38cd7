/*
 * Builds a ShareIntentService on demand by passing a Context from its provider to
 * RepositoriesModule.provideShareIntentService. The module and provider are fixed at construction.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.data.activity.ShareIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideShareIntentServiceFactory implements Factory<ShareIntentService> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideShareIntentServiceFactory(RepositoriesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareIntentService get() {
    // Each call asks the provider for a Context again. If the module returns null, this throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideShareIntentService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareIntentService> create(RepositoriesModule module,
      Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideShareIntentServiceFactory(module, contextProvider);
  }

  /**
   * Runs the module method with a Context the caller already has. Unlike get(), it does not reject
   * a null result.
   */
  public static ShareIntentService proxyProvideShareIntentService(RepositoriesModule instance,
      Context context) {
    return instance.provideShareIntentService(context);
  }
}
