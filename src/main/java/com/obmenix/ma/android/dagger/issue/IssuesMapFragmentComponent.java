/*
 * Declares the PerFragment Dagger subcomponent that performs field injection into an IssuesMapFrag
 * from IssuesMapFragmentModule bindings.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.IssuesMapFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssuesMapFragmentModule.class)
public interface IssuesMapFragmentComponent {

    void inject(IssuesMapFrag issuesMapFrag);

}
