/*
 * Declares a fragment-scoped subcomponent that injects UserCommentsFragment. Its module takes a
 * view in its constructor, so callers must supply a module instance.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.UserCommentsFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = {UserCommentsFragmentModule.class}
)
public interface UserCommentsFragmentComponent {

  void inject(UserCommentsFragment userCommentsFragment);

}
