/*
 * Binds the user-issues interactor for the fragment subcomponent by constructing
 * UserIssuesInteractorImpl from the issues repository and the auth helper.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class UserIssuesFragmentModule {

   /**
    * Fragment scope caches the first interactor for the subcomponent's lifetime, so later requests
    * within it reuse that object.
    */
   @PerFragment
   @Provides
   UserIssuesInteractor providesUserIssuesInteractor(UserIssuesRepository userIssuesRepository, AuthManagerHelper authManagerHelper){
      return new UserIssuesInteractorImpl(userIssuesRepository, authManagerHelper);
   }
}
