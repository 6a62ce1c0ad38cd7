/*
 * Declares a fragment-scoped Dagger subcomponent built on UserIssuesFragmentModule, whose single
 * member injects dependencies into a UserIssuesFrag.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = {UserIssuesFragmentModule.class}
)
public interface UserIssuesFragmentComponent {

  void inject(UserIssuesFrag userIssuesFrag);

}
