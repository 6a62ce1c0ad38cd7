/*
 * Dagger factory that creates a new GooglePlacePickerService on every get() call, taking the
 * Activity from the supplied provider at that moment; create is a static shorthand for the
 * constructor.
 */
package com.obmenix.ma.android.placepicker;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlacePickerService_Factory implements Factory<GooglePlacePickerService> {
  private final Provider<Activity> activityProvider;

  public GooglePlacePickerService_Factory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePlacePickerService get() {  
    return new GooglePlacePickerService(activityProvider.get());
  }

  public static Factory<GooglePlacePickerService> create(Provider<Activity> activityProvider) {  
    return new GooglePlacePickerService_Factory(activityProvider);
  }
}
