/*
 * Declares an activity-scoped Dagger subcomponent whose bindings come from LoginActivityModule and
 * which fills the injected fields of LoginActivity.
 */
package com.obmenix.ma.android.dagger.login;

import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.login.presentation.LoginActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {LoginActivityModule.class})
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);
}
