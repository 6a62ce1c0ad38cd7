package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.config.DedicatedAppManager;
import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserCommentsRepositoryImpl;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.UserIssuesRepositoryImpl;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.data.UserProfileRepositoryImpl;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.activity.ShareIntentServiceImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.board.BoardsRepositoryImpl;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.data.comment.CommentsRepositoryImpl;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.issues.IssuesRepositoryImpl;
import com.obmenix.ma.android.data.report.ReportRepositoryImpl;
import com.obmenix.ma.android.data.report.ReportRespository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepositoryImpl;
import com.obmenix.ma.android.net.retrofit.api.SCFService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.PlaceProvider;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public class RepositoriesModule {

    @PerApplication
    @Provides
    UserIssuesRepository providesUserIssuesRepository(Context appContext, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        return new UserIssuesRepositoryImpl(appContext, scfServiceV2, retrofit);
    }

    @PerApplication
    @Provides
    UserCommentsRepository providesUserCommentsRepository(Context appContext, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        return new UserCommentsRepositoryImpl(appContext, scfServiceV2, retrofit);
    }

    @PerApplication
    @Provides
    CommentsRepository providesCommentsRepository(Context appContext, SCFServiceV2 scfServiceV2, Retrofit retrofit, @Named("comments") SharedPreferences sharedPreferences) {
        // Argument order differs from the parameter list: the service comes first and the context
        // third.
        return new CommentsRepositoryImpl(scfServiceV2, retrofit, appContext, sharedPreferences);
    }

    @PerApplication
    @Provides
    ApplicationConfigRepository provideApplicationConfigRepository(SCFService scfService, Retrofit retrofit) {
        return new ApplicationConfigRepositoryImpl(scfService, retrofit);
    }

    @PerApplication
    @Provides
    ShareIntentService provideShareIntentService(Context appContext) {
        return new ShareIntentServiceImpl(appContext);
    }

    @PerApplication
    @Provides
    UserProfileRepository provideUserProfileRepository(Context appContext, Retrofit retrofit, SCFServiceV2 scfServiceV2, AuthManagerHelper authManagerHelper) {
        // Retrofit comes before the service here, unlike the other user repositories.
        return new UserProfileRepositoryImpl(appContext, retrofit, scfServiceV2, authManagerHelper);
    }

    @Provides
    IssuesRepository provideIssuesRepository(PlaceProvider placeProvider, SCFServiceV2 scfServiceV2,
                                             Retrofit retrofit, Context context,
                                             SearchFilterRepository searchFilterRepository,
                                             @Nullable @Named("dedicated_app_settings")String settingsJson) {
        // Retrofit and the V2 service are passed in swapped order relative to the parameters.
        return new IssuesRepositoryImpl(placeProvider, retrofit, scfServiceV2, context, searchFilterRepository,
                DedicatedAppManager.getDedicatedApp(context, settingsJson)
        );
    }

    @PerApplication
    @Provides
    SearchFilterRepository provideSearchFilterRepository(@Named("issue_filter") SharedPreferences sharedPreferences, Context context) {
        return new SearchFilterRepositoryImpl(sharedPreferences, context);
    }

    @PerApplication
    @Provides
    BoardsRepository provideBoardsRepository(Retrofit retrofit, SCFServiceV3 scfServiceV3) {
        // The V3 service parses JSON:API, while the Retrofit passed alongside it is the default
        // Gson one.
        return new BoardsRepositoryImpl(scfServiceV3, retrofit);
    }

    @PerApplication
    @Provides
    ReportRespository provideReportRepository(PlaceProvider placeProvider) {
        return new ReportRepositoryImpl(placeProvider);
    }

}
