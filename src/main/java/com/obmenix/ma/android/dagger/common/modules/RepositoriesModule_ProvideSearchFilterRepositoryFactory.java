/*
 * Builds a SearchFilterRepository on demand from SharedPreferences and a Context, both drawn from
 * providers and passed to RepositoriesModule.provideSearchFilterRepository. The module and both
 * providers are fixed at construction through the constructor or create, and nothing is kept
 * between calls to get().
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final RepositoriesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideSearchFilterRepositoryFactory(RepositoriesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterRepository get() {
    // SharedPreferences is obtained before Context because arguments evaluate left to right. An
    // exception from either provider stops the call before the module runs, and a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchFilterRepository(sharedPreferencesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFilterRepository> create(RepositoriesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideSearchFilterRepositoryFactory(module, sharedPreferencesProvider, contextProvider);
  }

  /**
   * Takes the preferences and context as direct values and returns whatever the module yields,
   * with no null check.
   */
  public static SearchFilterRepository proxyProvideSearchFilterRepository(RepositoriesModule instance,
      SharedPreferences sharedPrefs, Context context) {
    return instance.provideSearchFilterRepository(sharedPrefs, context);
  }
}
