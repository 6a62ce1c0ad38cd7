/*
 * Sets the rating handler field on an existing MyApplication instance, fetching one value from the
 * stored Provider each time injectMembers runs.
 */
package com.obmenix.ma.android;

import com.obmenix.ma.android.rating.RatingHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  public MyApplication_MembersInjector(Provider<RatingHandler> obmeNixRatingHandlerProvider) {
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<RatingHandler> obmeNixRatingHandlerProvider) {
    return new MyApplication_MembersInjector(obmeNixRatingHandlerProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A new get() happens on every injection, so whether instances share one handler depends on
    // how the binding is scoped.
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
  }

  /**
   * Static so a caller can assign the field directly without any Provider; the value is stored as
   * given.
   */
  public static void injectObmeNixRatingHandler(MyApplication instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }
}
