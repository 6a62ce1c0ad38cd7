/*
 * A Dagger factory for RatingHandler. Each get() asks its provider for the SharedPreferences and
 * passes it to RatingHandlerModule.provideRatingHandler. It stores nothing, so the @Singleton
 * reuse has to come from whatever wraps this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.ma.android.rating.RatingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingHandlerModule_ProvideRatingHandlerFactory
    implements Factory<RatingHandler> {
  private final RatingHandlerModule module;

  /**
   * Nothing in the type shows the "ratings" qualifier, so the caller must pass the provider for
   * that specific preferences file.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RatingHandlerModule_ProvideRatingHandlerFactory(
      RatingHandlerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RatingHandler get() {
    // A null handler from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideRatingHandler(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingHandler> create(
      RatingHandlerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RatingHandlerModule_ProvideRatingHandlerFactory(
        module, sharedPreferencesProvider);
  }
}
