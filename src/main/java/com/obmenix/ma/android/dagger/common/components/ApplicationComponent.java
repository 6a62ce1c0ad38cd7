/*
 * Defines the application-wide Dagger component, assembled from five modules, whose
 * Singleton-scoped bindings last as long as the component instance. It injects the application
 * object and DataProvider. It also exposes shared services such as the event bus, the location
 * helpers and several named SharedPreferences. The plus methods create child subcomponents, each
 * taking its own module instance and able to use the parent's bindings.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.DedicatedAppModule;
import com.obmenix.ma.android.dagger.common.modules.LocationModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.dataprovider.DataProviderComponent;
import com.obmenix.ma.android.dagger.dataprovider.DataProviderModule;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.report.ReportMapFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportMapFragmentModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.location.LocationEnabledHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.DataProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(modules = {ApplicationModule.class, LocationModule.class, BusModule.class, DedicatedAppModule.class, RatingHandlerModule.class})
@Singleton
public interface ApplicationComponent {

	void inject(MyApplication application);

	// Members injection for an object created outside Dagger. The caller must invoke it before
	// using the DataProvider's injected fields.
	void inject(DataProvider dataProvider);

	AccountManager accountManager();

	Application application();

	Context context();

	BoardSelectionProvider boardSelectionProvider();

	// This binding may be null. Every consumer must also request it as Nullable, or Dagger reports
	// an error, and must handle the null case.
	@Nullable
	@Named("dedicated_app_settings")
	String dedicatedAppSettings();

	// The four Named preference accessors differ only by qualifier. The string must match the one
	// used where the binding is declared, as BootActivityModule does for this one.
	@Named("mobile_config_options")
	SharedPreferences sharedMobileConfigOptionsPreferences();

	@Named("comments")
	SharedPreferences sharedCommentsPreferences();

	@Named("ratings")
	SharedPreferences sharedRatingsPreferences();

	@Named("issue_filter")
	SharedPreferences sharedFilterPreferences();

	PlaceProvider placeProvider();

	Bus eventBus();

	EventTracker eventTracker();

	LocationEnabledHelper locationEnabledHelper();

	RatingHandler ratingHandler();

	// Exposed so subcomponents and manual lookups can reach it.
	FirebaseAnalytics firebaseAnalitycs();

	LocationProviderAdapter locationProviderAdapter();

	// Each call returns a new child component that holds the given module. Objects scoped in the
	// child live only as long as the returned instance.
	ImageViewerComponent plus( ImageViewerModule imageViewerModule );

	DataProviderComponent plus( DataProviderModule dataProviderModule );

	ReportMapFragmentComponent plus( ReportMapFragmentModule reportMapFragmentModule );

	SplashFragmentComponent plus (SplashFragmentModule splashFragmentModule);
}
