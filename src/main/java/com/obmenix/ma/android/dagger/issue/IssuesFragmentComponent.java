/*
 * Declares the PerFragment Dagger subcomponent that performs field injection into an
 * IssuesFragment from IssuesFragmentModule bindings.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.IssuesFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssuesFragmentModule.class)
public interface IssuesFragmentComponent {

    void inject(IssuesFragment issuesFragment);
}
