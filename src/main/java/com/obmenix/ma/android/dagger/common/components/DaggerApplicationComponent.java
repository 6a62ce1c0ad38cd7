/*
 * Builds and holds the application's shared object graph. A Builder collects module instances, and
 * initialize turns each binding into a caching provider, so the accessor and inject methods always
 * hand out one instance per binding for this component's lifetime. Providers are chained: asking
 * for one object first builds the objects it depends on, each at most once. The plus methods
 * create child components as inner classes that reuse the parent's providers to fill fragment and
 * DataProvider fields; the report-map child also adds its own MapHelper provider. Obtain the
 * component through builder().build() before any accessor or inject call.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.MyApplication_MembersInjector;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.boot.presentation.SplashFrag;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideAccountManagerServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideApplicationFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideContextFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideEventTrackerFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedCommentsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedFilterPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedMobileConfigOptionsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedRatingsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule_ProvideEventBusFactory;
import com.obmenix.ma.android.dagger.common.modules.DedicatedAppModule;
import com.obmenix.ma.android.dagger.common.modules.DedicatedAppModule_ProvideDedicatedAppSettingsFactory;
import com.obmenix.ma.android.dagger.common.modules.LocationModule;
import com.obmenix.ma.android.dagger.common.modules.LocationModule_ProvideLocationAdapterFactory;
import com.obmenix.ma.android.dagger.common.modules.LocationModule_ProvideLocationEnabledHelperFactory;
import com.obmenix.ma.android.dagger.common.modules.LocationModule_ProvideLocationManagerServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule_ProvideRatingHandlerFactory;
import com.obmenix.ma.android.dagger.dataprovider.DataProviderComponent;
import com.obmenix.ma.android.dagger.dataprovider.DataProviderModule;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.report.ReportMapFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportMapFragmentModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.fragments.ImageViewerFrag;
import com.obmenix.ma.android.fragments.ReportMapFrag;
import com.obmenix.ma.android.fragments.ReportMapFrag_MembersInjector;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapHelper_Factory;
import com.obmenix.ma.android.location.LocationEnabledHelper;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.BoardSelectionProvider_Factory;
import com.obmenix.ma.android.providers.DataProvider;
import com.obmenix.ma.android.providers.DataProvider_MembersInjector;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.providers.PlaceProvider_Factory;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned only in initialize and then only read. Each one is wrapped by
 * DoubleCheck.provider, which creates its value on the first get() and returns that same object on
 * every later call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Bus> provideEventBusProvider;

  private Provider<SharedPreferences> sharedRatingsPreferencesProvider;

  private Provider<RatingHandler> provideRatingHandlerProvider;

  private Provider<SharedPreferences> sharedCommentsPreferencesProvider;

  private Provider<SharedPreferences> sharedFilterPreferencesProvider;

  private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

  /**
   * The dedicated-app settings are bound as a plain String from DedicatedAppModule, which build()
   * refuses to run without.
   */
  private Provider<String> provideDedicatedAppSettingsProvider;

  private Provider<LocationManager> provideLocationManagerServiceProvider;

  private Provider<AccountManager> provideAccountManagerServiceProvider;

  private Provider<LocationEnabledHelper> provideLocationEnabledHelperProvider;

  private Provider<LocationProviderAdapter> provideLocationAdapterProvider;

  private Provider<PlaceProvider> placeProvider;

  private Provider<BoardSelectionProvider> boardSelectionProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<EventTracker> provideEventTrackerProvider;

  /**
   * The constructor is private, so build() is the only route here; required modules have been
   * checked and optional ones defaulted before initialize reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current value of the provider fields passed to
   * it, so a provider must be assigned before any binding that depends on it. Moving the location
   * manager below the enabled helper, for example, would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    this.provideEventBusProvider =
        DoubleCheck.provider(BusModule_ProvideEventBusFactory.create(builder.busModule));

    // The location manager is built from the context provider assigned above, so it shares the one
    // application context.
    this.provideLocationManagerServiceProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationManagerServiceFactory.create(
                builder.locationModule, provideContextProvider));

    this.provideLocationEnabledHelperProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationEnabledHelperFactory.create(
                builder.locationModule, provideLocationManagerServiceProvider));

    // Example: the first locationProviderAdapter() call resolves the context, then the bus, then
    // the enabled helper, which first resolves the location manager. Later calls and later
    // dependents such as PlaceProvider reuse all four cached objects.
    this.provideLocationAdapterProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationAdapterFactory.create(
                builder.locationModule,
                provideContextProvider,
                provideEventBusProvider,
                provideLocationEnabledHelperProvider));

    // The place provider receives the adapter provider, so it gets the same adapter instance that
    // the inject methods put into DataProvider and ReportMapFrag.
    this.placeProvider =
        DoubleCheck.provider(PlaceProvider_Factory.create(provideContextProvider, provideLocationAdapterProvider));

    this.sharedRatingsPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedRatingsPreferencesFactory.create(builder.applicationModule));

    // The rating handler depends on the ratings preferences provider assigned just above, so those
    // preferences exist before the handler is first requested.
    this.provideRatingHandlerProvider =
        DoubleCheck.provider(
            RatingHandlerModule_ProvideRatingHandlerFactory.create(
                builder.ratingHandlerModule, sharedRatingsPreferencesProvider));

    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    this.sharedCommentsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedCommentsPreferencesFactory.create(builder.applicationModule));

    this.sharedFilterPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedFilterPreferencesFactory.create(builder.applicationModule));

    this.sharedMobileConfigOptionsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedMobileConfigOptionsPreferencesFactory.create(builder.applicationModule));

    this.provideDedicatedAppSettingsProvider =
        DoubleCheck.provider(
            DedicatedAppModule_ProvideDedicatedAppSettingsFactory.create(
                builder.dedicatedAppModule));

    this.provideAccountManagerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountManagerServiceFactory.create(builder.applicationModule));

    this.boardSelectionProvider = DoubleCheck.provider(BoardSelectionProvider_Factory.create(provideContextProvider));

    // The analytics provider must come before the event tracker, which is built from it on the
    // next line.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule));

    this.provideEventTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideEventTrackerFactory.create(builder.applicationModule, provideFirebaseAnalyticsProvider));
  }

  /**
   * This fills MyApplication's rating handler with the same cached instance that ratingHandler()
   * returns.
   */
  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  @Override
  public void inject(DataProvider dataProvider) {
    injectDataProvider(dataProvider);
  }

  /**
   * Each accessor below reads its cached provider, so repeated calls return one object, created on
   * the first call.
   */
  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public android.content.Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Bus eventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public SharedPreferences sharedRatingsPreferences() {
    return sharedRatingsPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedCommentsPreferences() {
    return sharedCommentsPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedFilterPreferences() {
    return sharedFilterPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedMobileConfigOptionsPreferences() {
    return sharedMobileConfigOptionsPreferencesProvider.get();
  }

  @Override
  public RatingHandler ratingHandler() {
    return provideRatingHandlerProvider.get();
  }

  @Override
  public String dedicatedAppSettings() {
    return provideDedicatedAppSettingsProvider.get();
  }

  @Override
  public LocationEnabledHelper locationEnabledHelper() {
    return provideLocationEnabledHelperProvider.get();
  }

  @Override
  public LocationProviderAdapter locationProviderAdapter() {
    return provideLocationAdapterProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return provideAccountManagerServiceProvider.get();
  }

  @Override
  public PlaceProvider placeProvider() {
    return placeProvider.get();
  }

  @Override
  public BoardSelectionProvider boardSelectionProvider() {
    return boardSelectionProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalitycs() {
    return provideFirebaseAnalyticsProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    return provideEventTrackerProvider.get();
  }

  /**
   * No child is cached: every plus call builds a fresh child component, while the objects it
   * injects still come from this parent's shared providers.
   */
  @Override
  public DataProviderComponent plus(DataProviderModule module) {
    return new DataProviderComponentImpl(module);
  }

  @Override
  public SplashFragmentComponent plus(SplashFragmentModule module) {
    return new SplashFragmentComponentImpl(module);
  }

  @Override
  public ImageViewerComponent plus(ImageViewerModule module) {
    return new ImageViewerComponentImpl(module);
  }

  @Override
  public ReportMapFragmentComponent plus(ReportMapFragmentModule module) {
    return new ReportMapFragmentComponentImpl(module);
  }

  /**
   * Only the rating handler field is set. Asking for it first triggers creation of the ratings
   * preferences it depends on, if they do not exist yet.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectObmeNixRatingHandler(
        instance, provideRatingHandlerProvider.get());
    return instance;
  }

  /**
   * The location adapter is set before the place provider. Because both come from memoized
   * providers, the place provider here was itself built with the very same adapter instance.
   */
  private DataProvider injectDataProvider(DataProvider instance) {
    DataProvider_MembersInjector.injectLocationAdapter(
        instance, provideLocationAdapterProvider.get());
    DataProvider_MembersInjector.injectPlaceProvider(
            instance, placeProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private LocationModule locationModule;

    private BusModule busModule;

    private RatingHandlerModule ratingHandlerModule;

    private DedicatedAppModule dedicatedAppModule;

    private Builder() {}

    /**
     * Only the application and dedicated-app modules are mandatory; a missing one raises
     * IllegalStateException naming its class.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The bus, location and rating modules are optional. When one is unset, a fresh instance is
      // created here, and the builder keeps it, so a second build() reuses that module.
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (ratingHandlerModule == null) {
        this.ratingHandlerModule = new RatingHandlerModule();
      }
      if (dedicatedAppModule == null) {
        throw new IllegalStateException(
            DedicatedAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull rejects a null module with a NullPointerException. Setters may be called in any
     * order, and a repeated call replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder dedicatedAppModule(DedicatedAppModule dedicatedAppModule) {
      this.dedicatedAppModule = Preconditions.checkNotNull(dedicatedAppModule);
      return this;
    }

    public Builder ratingHandlerModule(RatingHandlerModule ratingHandlerModule) {
      this.ratingHandlerModule = Preconditions.checkNotNull(ratingHandlerModule);
      return this;
    }
  }

  /**
   * As a non-static inner class, this child reads the enclosing component's provider fields
   * directly, so it shares the parent's location adapter and place provider instances.
   */
  private final class DataProviderComponentImpl implements DataProviderComponent {
    private final DataProviderModule dataProviderModule;

    private DataProviderComponentImpl(DataProviderModule module) {
      this.dataProviderModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(DataProvider provider) {
      injectDataProvider(provider);
    }

    /**
     * This fills the same two fields in the same order as the parent's injectDataProvider, so
     * either inject path leaves a DataProvider with identical objects.
     */
    private DataProvider injectDataProvider(DataProvider instance) {
      DataProvider_MembersInjector.injectLocationAdapter(
              instance, provideLocationAdapterProvider.get());
      DataProvider_MembersInjector.injectPlaceProvider(
              instance, placeProvider.get());
      return instance;
    }
  }

  private final class SplashFragmentComponentImpl implements SplashFragmentComponent {
    private final SplashFragmentModule splashFragmentModule;

    private SplashFragmentComponentImpl(SplashFragmentModule module) {
      this.splashFragmentModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(SplashFrag frag) {
      injectSplashFrag(frag);
    }

    /**
     * Only the three fields handled by BaseFrag_MembersInjector are set here: the bus, the event
     * tracker and the analytics instance, all shared with the parent.
     */
    private SplashFrag injectSplashFrag(SplashFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      BaseFrag_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }
  }

  private final class ImageViewerComponentImpl implements ImageViewerComponent {
    private final ImageViewerModule imageViewerModule;

    private ImageViewerComponentImpl(ImageViewerModule module) {
      this.imageViewerModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ImageViewerFrag imageViewerFrag) {
      injectImageViewerFrag(imageViewerFrag);
    }

    private ImageViewerFrag injectImageViewerFrag(ImageViewerFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      BaseFrag_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Unlike its sibling children, this component owns a binding of its own, the MapHelper, in
   * addition to reading the parent's providers.
   */
  private final class ReportMapFragmentComponentImpl implements ReportMapFragmentComponent {
    private final ReportMapFragmentModule reportMapFragmentModule;

    private Provider<MapHelper> mapHelperProvider;

    private ReportMapFragmentComponentImpl(ReportMapFragmentModule module) {
      this.reportMapFragmentModule = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      // The MapHelper is cached per child instance, so fragments injected through one child share
      // a helper, while each new plus call gets a new one.
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(ReportMapFrag reportMapFrag) {
      injectReportMapFrag(reportMapFrag);
    }

    /**
     * BaseFrag's fields are filled first, then the ReportMapFrag-specific location adapter, map
     * helper and event tracker.
     */
    private ReportMapFrag injectReportMapFrag(ReportMapFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      BaseFrag_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      ReportMapFrag_MembersInjector.injectLocationAdapter(
              instance, provideLocationAdapterProvider.get());
      ReportMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      // This event tracker is the same cached instance already passed to the BaseFrag injector two
      // lines earlier.
      ReportMapFrag_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
      return instance;
    }
  }
}
