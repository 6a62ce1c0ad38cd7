/*
 * Wires the user-comments screen. The interactor is built from the comments repository and the
 * auth helper, and the presenter combines that interactor with the view given to this module. Both
 * bindings are fragment-scoped, so one subcomponent hands the same interactor and presenter to
 * every injection point.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractorImpl;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsView;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCommentsFragmentModule {

   /**
    * Fixed at construction and handed to the presenter, which ties each module instance to a
    * single view.
    */
   private final UserCommentsView userCommentsView;

   /**
    * Dagger cannot create a module that needs constructor arguments, so this instance must be
    * built by hand and passed in when the subcomponent is created.
    */
   public UserCommentsFragmentModule(UserCommentsView userCommentsView) {
      this.userCommentsView = userCommentsView;
   }

   @PerFragment
   @Provides
   UserCommentsInteractor provideUserCommentsInteractor(UserCommentsRepository userCommentsRepository, AuthManagerHelper authManagerHelper){
      return new UserCommentsInteractorImpl(userCommentsRepository, authManagerHelper);
   }

   /**
    * The interactor parameter resolves to the scoped binding above, so the presenter and any other
    * consumer share one interactor.
    */
   @PerFragment
   @Provides
   UserCommentsPresenter provideUserCommentsPresenter(UserCommentsInteractor userCommentsInteractor){
      return new UserCommentsPresenter(userCommentsView, userCommentsInteractor);
   }
}
