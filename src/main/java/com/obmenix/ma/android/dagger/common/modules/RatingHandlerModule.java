/*
 * Binds RatingHandler to an ObmeNixRatingHandler that is backed by the SharedPreferences qualified
 * as "ratings". @Singleton scope means one handler per component.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class RatingHandlerModule {

    @Singleton
    @Provides
    public RatingHandler provideRatingHandler(@Named("ratings") SharedPreferences sharedPreferences){
        return new ObmeNixRatingHandler(sharedPreferences);
    }
}
