/*
 * Binds objects built from the single MyApplication passed to the constructor: the application as
 * both Application and Context, Android system services, Firebase analytics behind an
 * EventTracker, and four private preference files told apart by @Named qualifiers. Every method is
 * @Singleton, so the component that installs this module must carry that scope.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.analytics.FirebaseEventTracker;
import com.obmenix.ma.android.auth.PermissionsManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides application-level specific dependencies.
 */
@dagger.Module
public class ApplicationModule {

    /**
     * Every provider reads this field, so a null application surfaces as a NullPointerException
     * when the first binding is requested.
     */
    private final MyApplication application;

    public ApplicationModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // This returns the same object as provideApplication, exposed under Context so that
        // modules such as AuthModule and LocationModule can take a plain Context.
        return application ;
    }

    @Provides
    @Singleton
    public PermissionsManager providePermissionsManager() {
        return new PermissionsManager(application);
    }

    @Provides
    @Singleton
    public AccountManager provideAccountManagerService() {
        return (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    public EventTracker provideEventTracker(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseEventTracker(firebaseAnalytics);
    }

    /**
     * The file names below are the on-disk storage keys. Renaming one orphans data already saved
     * by installed apps.
     */
    @Provides
    @Singleton
    @Named("issue_filter")
    public SharedPreferences sharedFilterPreferences() {
        return application.getSharedPreferences("Pref:issue_filter", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named("ratings")
    public SharedPreferences sharedRatingsPreferences() {
        return application.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named("comments")
    public SharedPreferences sharedCommentsPreferences() {
        return application.getSharedPreferences("Pref:comments", Context.MODE_PRIVATE);
    }

    /**
     * Qualifier strings and file names differ, for example mobile_config_options versus
     * Pref:mobile_app_config. Injection sites match on the qualifier, so renaming a qualifier
     * means updating every one of those sites, but it leaves stored data alone.
     */
    @Provides
    @Singleton
    @Named("mobile_config_options")
    public SharedPreferences sharedMobileConfigOptionsPreferences() {
        return application.getSharedPreferences("Pref:mobile_app_config", Context.MODE_PRIVATE);
    }

}
