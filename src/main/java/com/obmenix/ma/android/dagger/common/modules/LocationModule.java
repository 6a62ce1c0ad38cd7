/*
 * Supplies the location objects: the system LocationManager, a LocationEnabledHelper built on that
 * manager, and a LocationAdapter that combines the Context, an event Bus and the helper.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import com.obmenix.ma.android.location.LocationAdapter;
import com.obmenix.ma.android.location.LocationEnabledHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Including ApplicationModule means any component that installs this module also installs
 * ApplicationModule, whose MyApplication argument then has to be given to the component builder.
 */
@dagger.Module(includes = ApplicationModule.class)
public class LocationModule {

    // Location providers, helpers etc
    @Provides
    @Singleton
    LocationProviderAdapter provideLocationAdapter(Context context,
            Bus bus,
            LocationEnabledHelper locationEnabledHelper) {
        return new LocationAdapter(context, bus, locationEnabledHelper);
    }

    @Provides
    @Singleton
    LocationManager provideLocationManagerService(Context context) {
        // The cast relies on LOCATION_SERVICE yielding a LocationManager. A null return makes the
        // factory's null check throw.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    @Singleton
    LocationEnabledHelper provideLocationEnabledHelper(LocationManager locationManager) {
        return new LocationEnabledHelper(locationManager);
    }

}
