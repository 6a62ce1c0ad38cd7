package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.ObmenixActivity_MembersInjector;
import com.obmenix.ma.android.activities.ServiceRequestTypeActivity;
import com.obmenix.ma.android.activities.ServiceRequestTypeActivity_MembersInjector;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.PermissionsManager;
import com.obmenix.ma.android.auth.ProfileController;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.board.BoardsFragment_MembersInjector;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.presentation.BoardsPresenter;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity_MembersInjector;
import com.obmenix.ma.android.boot.presentation.BootPresenter;
import com.obmenix.ma.android.boot.presentation.BootPresenter_Factory;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule_ProvideBoardsInteractorFactory;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule_ProvideBoardsPresenterFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvideBootApplicationInteractorFactory;
import com.obmenix.ma.android.dagger.comment.CommentUploadServiceComponent;
import com.obmenix.ma.android.dagger.comment.CommentUploadServiceModule;
import com.obmenix.ma.android.dagger.common.modules.AuthModule;
import com.obmenix.ma.android.dagger.common.modules.AuthModule_ProvideAuthManagerHelperFactory;
import com.obmenix.ma.android.dagger.common.modules.AuthModule_ProvideOAuthStateServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.AuthModule_ProvideProfileControllerFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideAnalyticsInterceptorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideAuthenticationInterceptorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideGsonFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideJsonRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOAuthServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV2Factory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV3Factory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideApplicationConfigRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideBoardsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideReportRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideSearchFilterRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideShareIntentServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideUserProfileRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesCommentsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserCommentsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.feed.FeedFragmentComponent;
import com.obmenix.ma.android.dagger.feed.FeedFragmentModule;
import com.obmenix.ma.android.dagger.feed.FeedFragmentModule_ProvideFeedInteractorFactory;
import com.obmenix.ma.android.dagger.feed.FeedFragmentModule_ProvideFeedPresenterFactory;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentModule_ProvideIssueDetailPresenterFactory;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentModule_ProvideIssueDetailsInteractorFactory;
import com.obmenix.ma.android.dagger.issue.IssueDetailsMapFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssueDetailsMapFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssuesFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssuesFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssuesMapFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssuesMapFragmentModule;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityComponent;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityModule;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityModule_ProvideFilterIssuesInteractorFactory;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityModule_ProvideFilterIssuesPresenterFactory;
import com.obmenix.ma.android.dagger.login.LoginActivityComponent;
import com.obmenix.ma.android.dagger.login.LoginActivityModule;
import com.obmenix.ma.android.dagger.login.LoginActivityModule_ProvideLoginInteractorFactory;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory;
import com.obmenix.ma.android.dagger.report.ReportFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportFragmentModule;
import com.obmenix.ma.android.dagger.report.ReportUploadServiceComponent;
import com.obmenix.ma.android.dagger.report.ReportUploadServiceModule;
import com.obmenix.ma.android.dagger.servicerequesttype.ServiceRequestTypeComponent;
import com.obmenix.ma.android.dagger.servicerequesttype.ServiceRequestTypeModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.report.ReportRespository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.dialogs.FlagDialog;
import com.obmenix.ma.android.fragments.AboutFrag;
import com.obmenix.ma.android.fragments.AboutFrag_MembersInjector;
import com.obmenix.ma.android.fragments.FeedFrag;
import com.obmenix.ma.android.fragments.FeedFrag_MembersInjector;
import com.obmenix.ma.android.fragments.HelpFrag;
import com.obmenix.ma.android.fragments.HelpFrag_MembersInjector;
import com.obmenix.ma.android.fragments.IssueDetailsFrag;
import com.obmenix.ma.android.fragments.IssueDetailsFrag_MembersInjector;
import com.obmenix.ma.android.fragments.IssueDetailsMapFrag;
import com.obmenix.ma.android.fragments.IssueDetailsMapFrag_MembersInjector;
import com.obmenix.ma.android.fragments.IssuesMapFrag;
import com.obmenix.ma.android.fragments.IssuesMapFrag_MembersInjector;
import com.obmenix.ma.android.fragments.MeFrag;
import com.obmenix.ma.android.fragments.MeFrag_MembersInjector;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.fragments.ReportFragment_MembersInjector;
import com.obmenix.ma.android.fragments.UserCommentsFragment;
import com.obmenix.ma.android.fragments.UserCommentsFragment_MembersInjector;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapHelper_Factory;
import com.obmenix.ma.android.fragments.reporting.NonDedicatedReqTypes;
import com.obmenix.ma.android.fragments.reporting.NonDedicatedReqTypes_Factory;
import com.obmenix.ma.android.issue.domain.IssueDetailInteractor;
import com.obmenix.ma.android.issue.presentation.IssueDetailPresenter;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.issues.IssuesFragment_MembersInjector;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;
import com.obmenix.ma.android.issues.feed.presentation.FeedPresenter;
import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractor;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesActivity;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesActivity_MembersInjector;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesPresenter;
import com.obmenix.ma.android.loaders.IssueListLoader;
import com.obmenix.ma.android.loaders.IssueListLoader_MembersInjector;
import com.obmenix.ma.android.loaders.IssueMapLoader;
import com.obmenix.ma.android.login.domain.LoginInteractor;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.login.presentation.LoginActivity_MembersInjector;
import com.obmenix.ma.android.login.presentation.LoginPresenter;
import com.obmenix.ma.android.login.presentation.LoginPresenter_Factory;
import com.obmenix.ma.android.login.presentation.LoginPresenter_MembersInjector;
import com.obmenix.ma.android.net.retrofit.api.OAuthService;
import com.obmenix.ma.android.net.retrofit.api.SCFService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.OptionsProvider_Factory;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.services.CommentUploadService;
import com.obmenix.ma.android.services.CommentUploadService_MembersInjector;
import com.obmenix.ma.android.services.OAuthStateService;
import com.obmenix.ma.android.services.ReportUploadService;
import com.obmenix.ma.android.services.ReportUploadService_MembersInjector;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag_MembersInjector;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_Factory;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger component that owns the network, auth and repository graph for the app. Every
 * DoubleCheck-wrapped binding is created lazily on its first get() and then reused for the life of
 * this component instance. A second DaggerNetworkComponent built from the same modules gets its
 * own Retrofit, OkHttpClient and repositories. The nested *ComponentImpl classes are inner
 * classes, so they read these same fields and share the same instances.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedFilterPreferencesProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SharedPreferences> sharedCommentsPreferencesProvider;

  private ApplicationComponent applicationComponent;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

  private Provider<CommentsRepository> providesCommentsRepositoryProvider;

  private Provider<ShareIntentService> provideShareIntentServiceProvider;

  private Provider<OptionsProvider> optionsProvider;

  private Provider<SCFServiceV2> provideSCFServiceV2Provider;

  private Provider<OAuthService> provideOAuthServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideJsonRetrofitProvider;

  private Provider<SearchFilterRepository> provideSearchFilterRepositoryProvider;

  private Provider<UserCommentsRepository> providesUserCommentsRepositoryProvider;

  private Provider<PlaceProvider> placeProvider;

  private Provider<ReportRespository> provideReportRepositoryProvider;

  private Provider<String> dedicatedAppSettingsProvider;

  private Provider<UserIssuesRepository> providesUserIssuesRepositoryProvider;

  private Provider<SCFService> provideSCFServiceProvider;

  private Provider<BoardsRepository> provideBoardsRepositoryProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<IssuesRepository> provideIssuesRepositoryProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<BoardSelectionProvider> boardSelectionProvider;

  private Provider<ProfileController> provideProfileControllerProvider;

  private Provider<Interceptor> provideAuthenticationInterceptorProvider;

  private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

  private Provider<OAuthStateService> provideOAuthStateServiceProvider;

  private Provider<SCFServiceV3> provideSCFServiceV3Provider;

  private Provider<ApplicationConfigRepository> provideApplicationConfigRepositoryProvider;

  private Provider<AuthManagerHelper> provideAuthManagerHelperProvider;

  private Provider<Interceptor> provideAnalyticsInterceptorProvider;

  private DaggerNetworkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory receives the current value of the provider
   * fields passed to it, so a field must be assigned before any later line uses it as a
   * dependency. Moving a line above its inputs would hand a null provider to the factory. For
   * example, the cache provider needs applicationProvider, and the client provider needs the cache
   * and all three interceptors.
   */
  private void initialize(final Builder builder) {

    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // Not memoized: every get() asks applicationComponent again and fails fast with a
    // NullPointerException if it returns null. The same holds for the other AppComponent*
    // providers, except the dedicated-settings one.
    this.applicationProvider =
        new AppComponentApplicationProvider(builder.applicationComponent);

    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpCacheFactory.create(
                builder.networkModule, applicationProvider));

    this.contextProvider = new AppComponentContextProvider(builder.applicationComponent);

    this.provideOAuthStateServiceProvider =
        DoubleCheck.provider(
            AuthModule_ProvideOAuthStateServiceFactory.create(builder.authModule));

    this.provideProfileControllerProvider =
        DoubleCheck.provider(
            AuthModule_ProvideProfileControllerFactory.create(
                builder.authModule, contextProvider));

    // A single AuthManagerHelper is shared by the authentication interceptor, the login and user
    // repositories, and every screen that injects it. That works only because it is wrapped in
    // DoubleCheck.
    this.provideAuthManagerHelperProvider =
        DoubleCheck.provider(
            AuthModule_ProvideAuthManagerHelperFactory.create(
                builder.authModule,
                contextProvider,
                provideOAuthStateServiceProvider,
                provideProfileControllerProvider));

    this.provideAuthenticationInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuthenticationInterceptorFactory.create(
                builder.networkModule, applicationProvider, provideAuthManagerHelperProvider));

    this.provideAnalyticsInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAnalyticsInterceptorFactory.create(
                builder.networkModule, applicationProvider));

    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(builder.networkModule));

    // The cache, the authentication, analytics and logging interceptors, and the client are all
    // singletons here. Every Retrofit built from this component therefore shares one connection
    // pool and one HTTP cache.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                provideOkHttpCacheProvider,
                provideAuthenticationInterceptorProvider,
                provideAnalyticsInterceptorProvider,
                provideLoggingInterceptorProvider));

    // This Retrofit is built with the shared Gson. It backs SCFServiceV2, OAuthService, SCFService
    // and the repositories that take provideRetrofitProvider.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideSCFServiceV2Provider =
        DoubleCheck.provider(
            NetworkModule_ProvideSCFServiceV2Factory.create(
                builder.networkModule, provideRetrofitProvider));

    // This second Retrofit takes only the OkHttpClient and no Gson. Only SCFServiceV3 is built
    // from it, so V3 calls do not go through the shared Gson instance.
    this.provideJsonRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideJsonRetrofitFactory.create(
                builder.networkModule, provideOkHttpClientProvider));

    this.provideSCFServiceV3Provider =
        DoubleCheck.provider(
            NetworkModule_ProvideSCFServiceV3Factory.create(
                builder.networkModule, provideJsonRetrofitProvider));

    this.provideOAuthServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOAuthServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    this.provideSCFServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSCFServiceFactory.create(builder.networkModule, provideRetrofitProvider));

    // Options come from the application config repository. The boot interactor, screens and
    // activities all read the same OptionsProvider instance.
    this.provideApplicationConfigRepositoryProvider =
        DoubleCheck
            .provider(RepositoriesModule_ProvideApplicationConfigRepositoryFactory.create(builder.repositoriesModule,
                provideSCFServiceProvider, provideRetrofitProvider));

    this.optionsProvider =
        DoubleCheck.provider(OptionsProvider_Factory.create(provideApplicationConfigRepositoryProvider));

    this.sharedFilterPreferencesProvider = new AppComponentSharedFilterPreferencesProvider(builder.applicationComponent);

    this.provideSearchFilterRepositoryProvider = DoubleCheck.provider(
        RepositoriesModule_ProvideSearchFilterRepositoryFactory.create(builder.repositoriesModule,
            sharedFilterPreferencesProvider, contextProvider));

    this.placeProvider = new AppComponentPlaceProvider(builder.applicationComponent);

    // This string may be null. Its provider and BootActivity's injection both skip the null check
    // used for the other application bindings.
    this.dedicatedAppSettingsProvider = new AppComponentDedicatedAppSettingsProvider(builder.applicationComponent);

    this.provideIssuesRepositoryProvider =
        RepositoriesModule_ProvideIssuesRepositoryFactory.create(builder.repositoriesModule, placeProvider,
            provideSCFServiceV2Provider, provideRetrofitProvider, contextProvider, provideSearchFilterRepositoryProvider,
            dedicatedAppSettingsProvider);

    // Kept as a field so the inject methods and inner components can call applicationComponent
    // directly on every injection, rather than going through a cached provider.
    this.applicationComponent = builder.applicationComponent;

    this.providesUserIssuesRepositoryProvider =
        DoubleCheck.provider(RepositoriesModule_ProvidesUserIssuesRepositoryFactory
            .create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));

    this.providesUserCommentsRepositoryProvider =
        DoubleCheck.provider(RepositoriesModule_ProvidesUserCommentsRepositoryFactory
            .create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));

    // Comments get their own SharedPreferences binding, separate from the filter and mobile-config
    // preferences.
    this.sharedCommentsPreferencesProvider = new AppComponentSharedCommentsPreferencesProvider(builder.applicationComponent);

    this.providesCommentsRepositoryProvider =
        DoubleCheck.provider(RepositoriesModule_ProvidesCommentsRepositoryFactory
            .create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider,
                sharedCommentsPreferencesProvider));

    this.provideShareIntentServiceProvider = DoubleCheck
        .provider(RepositoriesModule_ProvideShareIntentServiceFactory.create(builder.repositoriesModule, contextProvider));

    this.provideReportRepositoryProvider = DoubleCheck
        .provider(RepositoriesModule_ProvideReportRepositoryFactory.create(builder.repositoriesModule, placeProvider));

    this.provideBoardsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideBoardsRepositoryFactory
        .create(builder.repositoriesModule, provideRetrofitProvider, provideSCFServiceV3Provider));

    this.boardSelectionProvider = new AppComponentBoardSelectionProvider(builder.applicationComponent);

    this.sharedMobileConfigOptionsPreferencesProvider = new AppComponentSharedMobileConfigOptionsPreferencesProvider(builder.applicationComponent);

    this.provideUserProfileRepositoryProvider = DoubleCheck.provider(
        RepositoriesModule_ProvideUserProfileRepositoryFactory.create(builder.repositoriesModule, contextProvider,
            provideRetrofitProvider, provideSCFServiceV2Provider, provideAuthManagerHelperProvider));
  }

  /**
   * The single-instance accessors below return the memoized object, so repeated calls give the
   * same instance.
   */
  @Override
  public SCFServiceV2 servicev2() {
    return provideSCFServiceV2Provider.get();
  }

  @Override
  public SCFServiceV3 servicev3() {
    return provideSCFServiceV3Provider.get();
  }

  @Override
  public OAuthService oAuthService() {
    return provideOAuthServiceProvider.get();
  }

  @Override
  public OptionsProvider optionsProvider() {
    return optionsProvider.get();
  }

  @Override
  public ProfileController profileController() {
    return provideProfileControllerProvider.get();
  }

  @Override
  public void inject(IssueListLoader issueListLoader) {
    injectIssueListLoader(issueListLoader);
  }

  @Override
  public void inject(IssueMapLoader issueMapLoader) {
    injectIssueMapLoader(issueMapLoader);
  }

  @Override
  public void inject(MeFrag meFrag) {
    injectMeFrag(meFrag);
  }

  @Override
  public AuthManagerHelper authManagerHelper() {
    return provideAuthManagerHelperProvider.get();
  }

  /**
   * Each plus call creates a fresh subcomponent. Bindings memoized inside it, such as presenters
   * and MapHelper, live only as long as that subcomponent object. Parent bindings stay shared.
   */
  @Override
  public ObmeNixActivityComponent plus(ObmeNixActivityModule obmeNixActivityModule) {
    return new ObmeNixActivityComponentImpl(obmeNixActivityModule);
  }

  @Override
  public UserIssuesFragmentComponent plus(UserIssuesFragmentModule userIssuesFragmentModule) {
    return new UserIssuesFragmentComponentImpl(userIssuesFragmentModule);
  }

  @Override
  public UserCommentsFragmentComponent plus(UserCommentsFragmentModule userCommentsFragmentModule) {
    return new UserCommentsFragmentComponentImpl(userCommentsFragmentModule);
  }

  @Override
  public FeedFragmentComponent plus(FeedFragmentModule feedFragmentModule) {
    return new FeedFragmentComponentImpl(feedFragmentModule);
  }

  @Override
  public IssuesMapFragmentComponent plus(IssuesMapFragmentModule issuesMapFragmentModule) {
    return new IssuesMapFragmentComponentImpl(issuesMapFragmentModule);
  }

  @Override
  public ReportFragmentComponent plus(ReportFragmentModule reportFragmentModule) {
    return new ReportFragmentComponentImpl(reportFragmentModule);
  }

  @Override
  public ReportUploadServiceComponent plus(ReportUploadServiceModule reportUploadServiceModule) {
    return new ReportUploadServiceComponentImpl(reportUploadServiceModule);
  }

  @Override
  public CommentUploadServiceComponent plus(CommentUploadServiceModule commentUploadServiceModule) {
    return new CommentUploadServiceComponentImpl(commentUploadServiceModule);
  }

  @Override
  public FlagDialogFragmentComponent plus(FlagDialogFragmentModule flagDialogFragmentModule) {
    return new FlagDialogFragmentComponentImpl(flagDialogFragmentModule);
  }

  @Override
  public IssueDetailsFragmentComponent plus(IssueDetailsFragmentModule issueDetailsFragmentModule) {
    return new IssueDetailsFragmentComponentImpl(issueDetailsFragmentModule);
  }

  @Override
  public IssueDetailsMapFragmentComponent plus(
      IssueDetailsMapFragmentModule issueDetailsMapFragmentModule) {
    return new IssueDetailsMapFragmentComponentImpl(issueDetailsMapFragmentModule);
  }

  @Override
  public ServiceRequestTypeComponent plus(ServiceRequestTypeModule serviceRequestTypeModule) {
    return new ServiceRequestTypeComponentImpl(serviceRequestTypeModule);
  }

  @Override
  public BoardsFragmentComponent plus(BoardsFragmentModule boardsFragmentModule) {
    return new BoardsFragmentComponentImpl(boardsFragmentModule);
  }

  @Override
  public IssuesFragmentComponent plus(IssuesFragmentModule issuesFragmentModule) {
    return new IssuesFragmentComponentImpl(issuesFragmentModule);
  }

  @Override
  public AboutFragmentComponent plus(AboutFragmentModule aboutFragmentModule) {
    return new AboutFragmentComponentImpl(aboutFragmentModule);
  }

  @Override
  public BootActivityComponent plus(BootActivityModule bootActivityModule) {
    return new BootActivityComponentImpl(bootActivityModule);
  }

  @Override
  public LoginActivityComponent plus(LoginActivityModule loginActivityModule) {
    return new LoginActivityComponentImpl(loginActivityModule);
  }

  @Override
  public FilterIssuesActivityComponent plus(
      FilterIssuesActivityModule filterIssuesActivityModule) {
    return new FilterIssuesActivityComponentImpl(filterIssuesActivityModule);
  }

  @Override
  public HelpFragmentComponent plus(HelpFragmentModule helpFragmentModule) {
    return new HelpFragmentComponentImpl(helpFragmentModule);
  }

  /**
   * IssueListLoader's injector is reused for IssueMapLoader. This compiles only while
   * IssueMapLoader can be passed as an IssueListLoader.
   */
  private IssueListLoader injectIssueListLoader(IssueListLoader instance) {
    IssueListLoader_MembersInjector.injectSearchFilterRepository(instance,
        provideSearchFilterRepositoryProvider.get());
    IssueListLoader_MembersInjector
        .injectIssuesRepository(instance, provideIssuesRepositoryProvider.get());
    return instance;
  }

  /**
   * Same two fields as the list loader: the search filter repository and the issues repository.
   */
  private IssueMapLoader injectIssueMapLoader(IssueMapLoader instance) {
    IssueListLoader_MembersInjector.injectSearchFilterRepository(instance,
        provideSearchFilterRepositoryProvider.get());
    IssueListLoader_MembersInjector
        .injectIssuesRepository(instance, provideIssuesRepositoryProvider.get());
    return instance;
  }

  /**
   * The event bus is written twice: once into the BaseFrag field and once into MeFrag's own field.
   * Both receive whatever eventBus() returns at that moment.
   */
  private MeFrag injectMeFrag(MeFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
        applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
        applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
        applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
    MeFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
        applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MeFrag_MembersInjector
        .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
    return instance;
  }

  private static class AppComponentSharedMobileConfigOptionsPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    AppComponentSharedMobileConfigOptionsPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPlaceProvider implements Provider<PlaceProvider> {
    private final ApplicationComponent applicationComponent;

    AppComponentPlaceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PlaceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.placeProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSharedFilterPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    AppComponentSharedFilterPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedFilterPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only bridge that may return null. The value is passed through unchecked to the issues
   * repository.
   */
  private static class AppComponentDedicatedAppSettingsProvider implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    AppComponentDedicatedAppSettingsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    @Nullable
    public String get() {
      return applicationComponent.dedicatedAppSettings();
    }
  }

  private static class AppComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    AppComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSharedCommentsPreferencesProvider
      implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    AppComponentSharedCommentsPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedCommentsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentBoardSelectionProvider implements Provider<BoardSelectionProvider> {
    private final ApplicationComponent applicationComponent;

    AppComponentBoardSelectionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoardSelectionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.boardSelectionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    AppComponentApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * networkModule and applicationComponent are mandatory, and build() throws IllegalStateException
   * if either is missing. AuthModule and RepositoriesModule fall back to default instances.
   * Setters reject null immediately.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private AuthModule authModule;

    private RepositoriesModule repositoriesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public NetworkComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName()
            + " must be set");
      }
      // The defaults are filled in only when build() is called. Calling a setter after build()
      // does not affect the component already returned.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class
            .getCanonicalName() + " must be set");
      }
      return new DaggerNetworkComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private final class HelpFragmentComponentImpl implements HelpFragmentComponent {
    private final HelpFragmentModule helpFragmentModule;

    private HelpFragmentComponentImpl(HelpFragmentModule helpFragmentModule) {
      this.helpFragmentModule = Preconditions.checkNotNull(helpFragmentModule);
    }

    @Override
    public void inject(HelpFrag helpFrag) {
      injectHelpFrag(helpFrag);
    }

    private HelpFrag injectHelpFrag(HelpFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      HelpFrag_MembersInjector
          .injectOptionsProvider(instance, optionsProvider.get());
      HelpFrag_MembersInjector.injectSharedPreferences(instance, Preconditions
          .checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FilterIssuesActivityComponentImpl implements FilterIssuesActivityComponent {
    private final FilterIssuesActivityModule filterIssuesActivityModule;

    private Provider<FilterIssuesInteractor> provideFilterIssuesInteractorProvider;

    private Provider<FilterIssuesPresenter> provideFilterIssuesPresenterProvider;

    private FilterIssuesActivityComponentImpl(FilterIssuesActivityModule filterIssuesActivityModule) {
      this.filterIssuesActivityModule = Preconditions.checkNotNull(filterIssuesActivityModule);
      initialize();
    }

    private void initialize() {

      this.provideFilterIssuesInteractorProvider =
          DoubleCheck.provider(
              FilterIssuesActivityModule_ProvideFilterIssuesInteractorFactory.create(
                  filterIssuesActivityModule, provideSearchFilterRepositoryProvider));

      this.provideFilterIssuesPresenterProvider =
          DoubleCheck.provider(
              FilterIssuesActivityModule_ProvideFilterIssuesPresenterFactory.create(
                  filterIssuesActivityModule, provideFilterIssuesInteractorProvider));
    }

    @Override
    public void inject(FilterIssuesActivity filterIssuesActivity) {
      injectFilterIssuesActivity(filterIssuesActivity);
    }

    private FilterIssuesActivity injectFilterIssuesActivity(FilterIssuesActivity instance) {
      FilterIssuesActivity_MembersInjector.injectPresenter(instance,
          provideFilterIssuesPresenterProvider.get());
      return instance;
    }
  }

  private final class LoginActivityComponentImpl implements LoginActivityComponent {
    private final LoginActivityModule loginActivityModule;

    private Provider<LoginInteractor> provideLoginInteractorProvider;

    private LoginActivityComponentImpl(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      initialize();
    }

    /**
     * Not memoized: every LoginActivity injection gets a new LoginPresenter. The interactor inside
     * it is shared for the lifetime of this subcomponent.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter());
    }

    private void initialize() {

      this.provideLoginInteractorProvider =
          DoubleCheck.provider(
              LoginActivityModule_ProvideLoginInteractorFactory.create(
                  loginActivityModule, provideAuthManagerHelperProvider,
                  provideUserProfileRepositoryProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Field injection runs right after construction, so the interactor is set before the presenter
     * reaches the activity.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector
          .injectSetInteractor(instance, provideLoginInteractorProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      LoginActivity_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      return instance;
    }
  }

  private final class BootActivityComponentImpl implements BootActivityComponent {
    private final BootActivityModule bootActivityModule;

    private Provider<BootApplicationInteractor> provideBootApplicationInteractorProvider;

    private Provider<BootPresenter> bootPresenterProvider;

    private BootActivityComponentImpl(BootActivityModule bootActivityModule) {
      this.bootActivityModule = Preconditions.checkNotNull(bootActivityModule);
      initialize();
    }

    /**
     * The boot interactor reads preferences through the non-cached bridge provider. Each time this
     * binding is first resolved, the preferences come straight from applicationComponent.
     */
    private void initialize() {

      this.provideBootApplicationInteractorProvider =
          DoubleCheck.provider(
              BootActivityModule_ProvideBootApplicationInteractorFactory.create(
                  bootActivityModule, placeProvider,
                  provideApplicationConfigRepositoryProvider, sharedMobileConfigOptionsPreferencesProvider,
                  optionsProvider));

      this.bootPresenterProvider =
          DoubleCheck.provider(
              BootPresenter_Factory.create(provideBootApplicationInteractorProvider));
    }

    @Override
    public void inject(BootActivity bootActivity) {
      injectBootActivity(bootActivity);
    }

    /**
     * dedicatedAppSettings() is called directly here and may be null. The activity must handle a
     * null value.
     */
    private BootActivity injectBootActivity(BootActivity instance) {
      BootActivity_MembersInjector.injectPresenter(instance, bootPresenterProvider.get());
      BootActivity_MembersInjector
          .injectDedicatedAppSettings(instance, applicationComponent.dedicatedAppSettings());
      return instance;
    }
  }

  private final class AboutFragmentComponentImpl implements AboutFragmentComponent {
    private final AboutFragmentModule aboutFragmentModule;

    private AboutFragmentComponentImpl(AboutFragmentModule aboutFragmentModule) {
      this.aboutFragmentModule = Preconditions.checkNotNull(aboutFragmentModule);
    }

    @Override
    public void inject(AboutFrag aboutFrag) {
      injectAboutFrag(aboutFrag);
    }

    private AboutFrag injectAboutFrag(AboutFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNull(
          applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class IssuesFragmentComponentImpl implements IssuesFragmentComponent {
    private final IssuesFragmentModule issuesFragmentModule;

    private IssuesFragmentComponentImpl(IssuesFragmentModule issuesFragmentModule) {
      this.issuesFragmentModule = Preconditions.checkNotNull(issuesFragmentModule);
    }

    @Override
    public void inject(IssuesFragment issuesFragment) {
      injectIssuesFragment(issuesFragment);
    }

    private IssuesFragment injectIssuesFragment(IssuesFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      IssuesFragment_MembersInjector
          .injectSearchFilterRepository(instance, provideSearchFilterRepositoryProvider.get());
      IssuesFragment_MembersInjector
          .injectOptionsProvider(instance, optionsProvider.get());
      return instance;
    }
  }

  private final class BoardsFragmentComponentImpl implements BoardsFragmentComponent {
    private final BoardsFragmentModule boardsFragmentModule;

    private Provider<BoardsInteractor> provideBoardsInteractorProvider;

    private Provider<BoardsPresenter> provideBoardsPresenterProvider;

    private Provider<MapHelper> mapHelperProvider;

    private BoardsFragmentComponentImpl(BoardsFragmentModule boardsFragmentModule) {
      this.boardsFragmentModule = Preconditions.checkNotNull(boardsFragmentModule);
      initialize();
    }

    private void initialize() {

      this.provideBoardsInteractorProvider =
          DoubleCheck.provider(
              BoardsFragmentModule_ProvideBoardsInteractorFactory.create(
                  boardsFragmentModule, provideBoardsRepositoryProvider, boardSelectionProvider,
                  placeProvider, optionsProvider));

      this.provideBoardsPresenterProvider =
          DoubleCheck.provider(
              BoardsFragmentModule_ProvideBoardsPresenterFactory.create(
                  boardsFragmentModule, provideBoardsInteractorProvider));

      // This MapHelper is scoped to this BoardsFragment subcomponent. Other screens' subcomponents
      // each create their own.
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(BoardsFragment boardsFragment) {
      injectBoardsFragment(boardsFragment);
    }

    private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      BoardsFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BoardsFragment_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      BoardsFragment_MembersInjector
          .injectScfServiceV3(instance, provideSCFServiceV3Provider.get());
      BoardsFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      // The event tracker is written into both BaseFrag's field and BoardsFragment's own field.
      BoardsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BoardsFragment_MembersInjector
          .injectBoardsPresenter(instance, provideBoardsPresenterProvider.get());
      BoardsFragment_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      BoardsFragment_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      BoardsFragment_MembersInjector
          .injectOptionsProvider(instance, optionsProvider.get());
      return instance;
    }
  }

  private final class ServiceRequestTypeComponentImpl implements ServiceRequestTypeComponent {
    private final ServiceRequestTypeModule serviceRequestTypeModule;

    private ServiceRequestTypeComponentImpl(ServiceRequestTypeModule serviceRequestTypeModule) {
      this.serviceRequestTypeModule = Preconditions.checkNotNull(serviceRequestTypeModule);
    }

    @Override
    public void inject(ServiceRequestTypeActivity serviceRequestTypeActivity) {
      injectServiceRequestTypeActivity(serviceRequestTypeActivity);
    }

    private ServiceRequestTypeActivity injectServiceRequestTypeActivity(
        ServiceRequestTypeActivity instance) {
      ServiceRequestTypeActivity_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      ServiceRequestTypeActivity_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }
  }

  private final class IssueDetailsMapFragmentComponentImpl implements IssueDetailsMapFragmentComponent {
    private final IssueDetailsMapFragmentModule issueDetailsMapFragmentModule;

    private Provider<MapHelper> mapHelperProvider;

    private IssueDetailsMapFragmentComponentImpl(
        IssueDetailsMapFragmentModule issueDetailsMapFragmentModule) {
      this.issueDetailsMapFragmentModule = Preconditions.checkNotNull(issueDetailsMapFragmentModule);
      initialize();
    }

    private void initialize() {

      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(IssueDetailsMapFrag issueDetailsMapFrag) {
      injectIssueDetailsMapFrag(issueDetailsMapFrag);
    }

    private IssueDetailsMapFrag injectIssueDetailsMapFrag(IssueDetailsMapFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsMapFrag_MembersInjector.injectContext(instance, Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      return instance;
    }
  }

  private final class IssueDetailsFragmentComponentImpl implements IssueDetailsFragmentComponent {
    private final IssueDetailsFragmentModule issueDetailsFragmentModule;

    private Provider<IssueDetailInteractor> provideIssueDetailsInteractorProvider;

    private Provider<IssueDetailPresenter> provideIssueDetailPresenterProvider;

    private Provider<MapHelper> mapHelperProvider;

    private IssueDetailsFragmentComponentImpl(
        IssueDetailsFragmentModule issueDetailsFragmentModule) {
      this.issueDetailsFragmentModule = Preconditions.checkNotNull(issueDetailsFragmentModule);
      initialize();
    }

    /**
     * Not memoized: a new PermissionsManager is built on every injection, using the application
     * context.
     */
    private PermissionsManager getPermissionsManager() {
      return new PermissionsManager(Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize() {

      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());

      this.provideIssueDetailsInteractorProvider =
          DoubleCheck.provider(
              IssueDetailsFragmentModule_ProvideIssueDetailsInteractorFactory.create(
                  issueDetailsFragmentModule, provideAuthManagerHelperProvider,
                  providesCommentsRepositoryProvider));

      this.provideIssueDetailPresenterProvider =
          DoubleCheck.provider(
              IssueDetailsFragmentModule_ProvideIssueDetailPresenterFactory.create(
                  issueDetailsFragmentModule, provideIssueDetailsInteractorProvider));
    }

    @Override
    public void inject(IssueDetailsFrag issueDetailsFrag) {
      injectIssueDetailsFrag(issueDetailsFrag);
    }

    private IssueDetailsFrag injectIssueDetailsFrag(IssueDetailsFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsFrag_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      IssueDetailsFrag_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      IssueDetailsFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssueDetailsFrag_MembersInjector.injectMPermissionsManager(instance, getPermissionsManager());
      IssueDetailsFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsFrag_MembersInjector
          .injectShareIntentService(instance, provideShareIntentServiceProvider.get());
      IssueDetailsFrag_MembersInjector
          .injectIssueDetailPresenter(instance, provideIssueDetailPresenterProvider.get());
      IssueDetailsFrag_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      IssueDetailsFrag_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions
          .checkNotNull(applicationComponent.ratingHandler(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailsFrag_MembersInjector.injectOptionsProvider(instance, optionsProvider.get());
      return instance;
    }
  }

  private final class FlagDialogFragmentComponentImpl implements FlagDialogFragmentComponent {
    private final FlagDialogFragmentModule flagDialogFragmentModule;

    private FlagDialogFragmentComponentImpl(FlagDialogFragmentModule flagDialogFragmentModule) {
      this.flagDialogFragmentModule = Preconditions.checkNotNull(flagDialogFragmentModule);
    }

    @Override
    public void inject(FlagDialog flagDialog) {
    }
  }

  private final class CommentUploadServiceComponentImpl implements CommentUploadServiceComponent {
    private final CommentUploadServiceModule commentUploadServiceModule;

    private CommentUploadServiceComponentImpl(
        CommentUploadServiceModule commentUploadServiceModule) {
      this.commentUploadServiceModule = Preconditions.checkNotNull(commentUploadServiceModule);
    }

    @Override
    public void inject(CommentUploadService commentUploadService) {
      injectCommentUploadService(commentUploadService);
    }

    private CommentUploadService injectCommentUploadService(CommentUploadService instance) {
      CommentUploadService_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      CommentUploadService_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      CommentUploadService_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }
  }

  private final class ReportUploadServiceComponentImpl implements ReportUploadServiceComponent {
    private final ReportUploadServiceModule reportUploadServiceModule;

    private ReportUploadServiceComponentImpl(ReportUploadServiceModule reportUploadServiceModule) {
      this.reportUploadServiceModule = Preconditions.checkNotNull(reportUploadServiceModule);
    }

    @Override
    public void inject(ReportUploadService reportUploadService) {
      injectReportUploadService(reportUploadService);
    }

    private ReportUploadService injectReportUploadService(ReportUploadService instance) {
      ReportUploadService_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      ReportUploadService_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      ReportUploadService_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }
  }

  private final class ReportFragmentComponentImpl implements ReportFragmentComponent {
    private final ReportFragmentModule reportFragmentModule;

    private Provider<MapHelper> mapHelperProvider;

    private Provider<NonDedicatedReqTypes> nonDedicatedReqTypesProvider;

    private ReportFragmentComponentImpl(ReportFragmentModule reportFragmentModule) {
      this.reportFragmentModule = Preconditions.checkNotNull(reportFragmentModule);
      initialize();
    }

    private void initialize() {

      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());

      this.nonDedicatedReqTypesProvider =
          DoubleCheck.provider(NonDedicatedReqTypes_Factory.create());
    }

    @Override
    public void inject(ReportFragment reportFragment) {
      injectReportFragment(reportFragment);
    }

    private ReportFragment injectReportFragment(ReportFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      ReportFragment_MembersInjector
          .injectLocationAdapter(instance, Preconditions.checkNotNull(
            applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
      ReportFragment_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      ReportFragment_MembersInjector
          .injectMNonDedicatedReqTypes(instance, nonDedicatedReqTypesProvider.get());
      ReportFragment_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      ReportFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      ReportFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      ReportFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      ReportFragment_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      ReportFragment_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions.checkNotNull(
          applicationComponent.ratingHandler(), "Cannot return null from a non-@Nullable component method"));
      ReportFragment_MembersInjector.injectOptionsProvider(instance, optionsProvider.get());
      ReportFragment_MembersInjector
          .injectReportRespository(instance, provideReportRepositoryProvider.get());
      return instance;
    }
  }

  private final class IssuesMapFragmentComponentImpl implements IssuesMapFragmentComponent {
    private final IssuesMapFragmentModule issuesMapFragmentModule;

    private Provider<MapHelper> mapHelperProvider;

    private IssuesMapFragmentComponentImpl(IssuesMapFragmentModule issuesMapFragmentModule) {
      this.issuesMapFragmentModule = Preconditions.checkNotNull(issuesMapFragmentModule);
      initialize();
    }

    private void initialize() {

      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(IssuesMapFrag issuesMapFrag) {
      injectIssuesMapFrag(issuesMapFrag);
    }

    private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssuesMapFrag_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      IssuesMapFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      IssuesMapFrag_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FeedFragmentComponentImpl implements FeedFragmentComponent {
    private final FeedFragmentModule feedFragmentModule;

    private Provider<FeedInteractor> provideFeedInteractorProvider;

    private Provider<FeedPresenter> provideFeedPresenterProvider;

    private FeedFragmentComponentImpl(FeedFragmentModule feedFragmentModule) {
      this.feedFragmentModule = Preconditions.checkNotNull(feedFragmentModule);
      initialize();
    }

    /**
     * Same as in the issue details component: a new PermissionsManager is created per injection.
     */
    private PermissionsManager getPermissionsManager() {
      return new PermissionsManager(Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize() {

      this.provideFeedInteractorProvider =
          DoubleCheck.provider(
              FeedFragmentModule_ProvideFeedInteractorFactory.create(
                  feedFragmentModule, providesCommentsRepositoryProvider, provideIssuesRepositoryProvider,
                  provideSearchFilterRepositoryProvider, contextProvider, provideAuthManagerHelperProvider));

      this.provideFeedPresenterProvider =
          DoubleCheck.provider(
              FeedFragmentModule_ProvideFeedPresenterFactory.create(
                  feedFragmentModule, provideFeedInteractorProvider));
    }

    @Override
    public void inject(FeedFrag feedFrag) {
      injectFeedFrag(feedFrag);
    }

    private FeedFrag injectFeedFrag(FeedFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      FeedFrag_MembersInjector.injectMPermissionsManager(instance, getPermissionsManager());
      FeedFrag_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      FeedFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      FeedFrag_MembersInjector
          .injectFeedPresenter(instance, provideFeedPresenterProvider.get());
      FeedFrag_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      FeedFrag_MembersInjector
          .injectShareIntentService(instance, provideShareIntentServiceProvider.get());
      return instance;
    }
  }

  private final class UserCommentsFragmentComponentImpl implements UserCommentsFragmentComponent {
    private final UserCommentsFragmentModule userCommentsFragmentModule;

    private Provider<UserCommentsInteractor> provideUserCommentsInteractorProvider;

    private Provider<UserCommentsPresenter> provideUserCommentsPresenterProvider;

    private UserCommentsFragmentComponentImpl(
        UserCommentsFragmentModule userCommentsFragmentModule) {
      this.userCommentsFragmentModule = Preconditions.checkNotNull(userCommentsFragmentModule);
      initialize();
    }

    private void initialize() {

      this.provideUserCommentsInteractorProvider =
          DoubleCheck.provider(
              UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory.create(
                  userCommentsFragmentModule, providesUserCommentsRepositoryProvider,
                  provideAuthManagerHelperProvider));

      this.provideUserCommentsPresenterProvider =
          DoubleCheck.provider(
              UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory.create(
                  userCommentsFragmentModule, provideUserCommentsInteractorProvider));
    }

    @Override
    public void inject(UserCommentsFragment userCommentsFragment) {
      injectUserCommentsFragment(userCommentsFragment);
    }

    private UserCommentsFragment injectUserCommentsFragment(UserCommentsFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      UserCommentsFragment_MembersInjector
          .injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      UserCommentsFragment_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      UserCommentsFragment_MembersInjector
          .injectUserCommentsPresenter(instance, provideUserCommentsPresenterProvider.get());
      return instance;
    }
  }

  private final class UserIssuesFragmentComponentImpl implements UserIssuesFragmentComponent {
    private final UserIssuesFragmentModule userIssuesFragmentModule;

    private Provider<UserIssuesInteractor> providesUserIssuesInteractorProvider;

    private UserIssuesFragmentComponentImpl(UserIssuesFragmentModule userIssuesFragmentModule) {
      this.userIssuesFragmentModule = Preconditions.checkNotNull(userIssuesFragmentModule);
      initialize();
    }

    /**
     * A new presenter is created per injection and receives the subcomponent-scoped interactor
     * through field injection.
     */
    private UserIssuesPresenter getUserIssuesPresenter() {
      return injectUserIssuesPresenter(UserIssuesPresenter_Factory.newUserIssuesPresenter());
    }

    private void initialize() {

      this.providesUserIssuesInteractorProvider =
          DoubleCheck.provider(
              UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory.create(
                  userIssuesFragmentModule, providesUserIssuesRepositoryProvider,
                  provideAuthManagerHelperProvider));
    }

    @Override
    public void inject(UserIssuesFrag userIssuesFrag) {
      injectUserIssuesFrag(userIssuesFrag);
    }

    private UserIssuesPresenter injectUserIssuesPresenter(UserIssuesPresenter instance) {
      UserIssuesPresenter_MembersInjector
          .injectSetUserIssuesInteractor(instance, providesUserIssuesInteractorProvider.get());
      return instance;
    }

    private UserIssuesFrag injectUserIssuesFrag(UserIssuesFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(
          applicationComponent.firebaseAnalitycs(), "Cannot return null from a non-@Nullable component method"));
      UserIssuesFrag_MembersInjector.injectPresenter(instance, getUserIssuesPresenter());
      return instance;
    }
  }

  private final class ObmeNixActivityComponentImpl implements ObmeNixActivityComponent {
    private final ObmeNixActivityModule obmeNixActivityModule;

    private ObmeNixActivityComponentImpl(ObmeNixActivityModule obmeNixActivityModule) {
      this.obmeNixActivityModule = Preconditions.checkNotNull(obmeNixActivityModule);
    }

    /**
     * Built from the activity supplied by the module. It is created anew on every injection, so it
     * always wraps the module's current activity.
     */
    private GooglePlacePickerService getGooglePlacePickerService() {
      return new GooglePlacePickerService(Preconditions.checkNotNull(
          obmeNixActivityModule.providesActivity(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    /**
     * The module decides which PlacePickerService is used, given the Google-backed one. A null
     * return throws NullPointerException here.
     */
    private PlacePickerService getPlacePickerService() {
      return Preconditions.checkNotNull(obmeNixActivityModule.providesPlacePicker(getGooglePlacePickerService()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void inject(ObmenixActivity activity) {
      injectObmenixActivity(activity);
    }

    @Override
    public void inject(FlagDialog dialog) {
    }

    private ObmenixActivity injectObmenixActivity(ObmenixActivity instance) {
      ObmenixActivity_MembersInjector.injectOptionsProvider(instance, optionsProvider.get());
      ObmenixActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNull(
          applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNull(
          applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector
          .injectPlacePickerService(instance, getPlacePickerService());
      ObmenixActivity_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(
          applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions
          .checkNotNull(applicationComponent.ratingHandler(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(
          applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector
          .injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      ObmenixActivity_MembersInjector
          .injectOAuthService(instance, provideOAuthServiceProvider.get());
      ObmenixActivity_MembersInjector
          .injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }
  }
}
