/*
 * Supplies the boot interactor to the per-activity graph by building BootApplicationInteractorImpl
 * from four dependencies that the enclosing graph provides. Because the binding carries the
 * PerActivity scope, one component instance hands the same interactor to every injection site.
 */
package com.obmenix.ma.android.dagger.boot;

import android.content.SharedPreferences;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractorImpl;
import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BootActivityModule {

    /**
     * The Named qualifier picks the mobile-config preferences out of several SharedPreferences
     * bindings. Without it, Dagger would look for an unqualified SharedPreferences binding
     * instead. The arguments are passed in constructor order.
     */
    @PerActivity
    @Provides
    BootApplicationInteractor provideBootApplicationInteractor(PlaceProvider placeProvider,
                                                               ApplicationConfigRepository applicationConfigRepository,
                                                               @Named("mobile_config_options") SharedPreferences sharedMobileConfigOptionsPreferences,
                                                               OptionsProvider optionsProvider) {
        return new BootApplicationInteractorImpl(placeProvider, applicationConfigRepository, sharedMobileConfigOptionsPreferences,optionsProvider);
    }
}
