/*
 * Supplies the login screen's interactor to the activity subcomponent by building a
 * LoginInteractorImpl from the auth helper and the profile repository that Dagger resolves
 * elsewhere in the graph.
 */
package com.obmenix.ma.android.dagger.login;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.login.domain.LoginInteractor;
import com.obmenix.ma.android.login.domain.LoginInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {

    /**
     * PerActivity scoping makes Dagger keep one interactor per component instance, so all
     * injections through one login component share it.
     */
    @Provides
    @PerActivity
    LoginInteractor provideLoginInteractor(AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository) {
        return new LoginInteractorImpl(authManagerHelper, userProfileRepository);
    }
}
