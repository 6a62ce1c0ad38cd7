/*
 * Fills a BoardsFragment's injected fields, holding one Provider for each of ten dependencies.
 * injectMembers first fills the three BaseFrag fields through BaseFrag_MembersInjector's static
 * setters, then BoardsFragment's own fields through the setters in this class, calling get() on
 * each provider as it goes. The bus and event tracker providers are each asked twice, once for the
 * base-class field and once for BoardsFragment's field of the same name.
 */
package com.obmenix.ma.android.board;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.board.presentation.BoardsPresenter;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardsFragment_MembersInjector implements MembersInjector<BoardsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SCFServiceV3> scfServiceV3Provider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<BoardsPresenter> boardsPresenterProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<OptionsProvider> optionsProvider;

  public BoardsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SCFServiceV3> scfServiceV3Provider,
      Provider<PlaceProvider> placeProvider,
      Provider<BoardsPresenter> boardsPresenterProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.retrofitProvider = retrofitProvider;
    this.scfServiceV3Provider = scfServiceV3Provider;
    this.placeProvider = placeProvider;
    this.boardsPresenterProvider = boardsPresenterProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.authManagerProvider = authManagerProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<BoardsFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SCFServiceV3> scfServiceV3Provider,
      Provider<PlaceProvider> placeProvider,
      Provider<BoardsPresenter> boardsPresenterProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<OptionsProvider> optionsProvider) {
    return new BoardsFragment_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, retrofitProvider, scfServiceV3Provider, placeProvider, boardsPresenterProvider, mapHelperProvider, authManagerProvider, optionsProvider);
  }

  @Override
  public void injectMembers(BoardsFragment instance) {
    // Base-class fields are filled first, in the same order BaseFrag_MembersInjector.injectMembers
    // uses.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // BaseFrag's bus and eventTracker are package-private in another package, so instance.bus and
    // instance.eventTracker here refer to fields declared on the BoardsFragment side; each
    // receives a second get() from the same provider, so whether it matches the base-class value
    // depends on that provider's scope.
    injectBus(instance, busProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectScfServiceV3(instance, scfServiceV3Provider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectBoardsPresenter(instance, boardsPresenterProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
  }

  public static void injectBus(BoardsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * These setters write BoardsFragment fields directly, so those fields must stay visible to this
   * package.
   */
  public static void injectRetrofit(BoardsFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectScfServiceV3(BoardsFragment instance, SCFServiceV3 scfServiceV3) {
    instance.scfServiceV3 = scfServiceV3;
  }

  public static void injectPlaceProvider(BoardsFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectEventTracker(BoardsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectBoardsPresenter(BoardsFragment instance,
      BoardsPresenter boardsPresenter) {
    instance.boardsPresenter = boardsPresenter;
  }

  public static void injectMapHelper(BoardsFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  /**
   * The AuthManagerHelper supplied by authManagerProvider is stored in the field named
   * authManager.
   */
  public static void injectAuthManager(BoardsFragment instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectOptionsProvider(BoardsFragment instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }
}
