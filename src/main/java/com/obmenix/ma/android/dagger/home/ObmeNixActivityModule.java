/*
 * Dagger module that exposes the Activity given at construction and binds the PlacePickerService
 * interface to the GooglePlacePickerService implementation.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ObmeNixActivityModule {

  private Activity activity;

  public ObmeNixActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides
  public Activity providesActivity() {
    return activity;
  }

  /**
   * Dagger supplies the Google implementation, so any request for the interface receives that
   * class.
   */
  @Provides
  public PlacePickerService providesPlacePicker(GooglePlacePickerService googlePlacePicker) {
    return googlePlacePicker;
  }
}
