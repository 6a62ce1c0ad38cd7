/*
 * Builds the auth objects: a UserProfileController, an OAuthStateService, and an AuthManagerImpl
 * wired to both of them plus the Context. All three are @PerApplication, so within one component
 * the AuthManagerHelper holds the very same ProfileController that other classes receive.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.AuthManagerImpl;
import com.obmenix.ma.android.auth.ProfileController;
import com.obmenix.ma.android.auth.UserProfileController;
import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.services.OAuthStateService;

import dagger.Provides;

@dagger.Module
public class AuthModule {

    // Auth
    @PerApplication
    @Provides
    ProfileController provideProfileController(Context context) {
        return new UserProfileController(context);
    }

    @PerApplication
    @Provides
    AuthManagerHelper provideAuthManagerHelper(Context context, OAuthStateService stateService,ProfileController profileController){
        return new AuthManagerImpl(context, stateService,profileController);
    }

    @PerApplication
    @Provides
    OAuthStateService provideOAuthStateService(){
        return new OAuthStateService();
    }

}
