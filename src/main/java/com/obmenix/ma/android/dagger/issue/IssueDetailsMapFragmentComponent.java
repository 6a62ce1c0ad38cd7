/*
 * Declares a PerFragment Dagger subcomponent that injects an IssueDetailsMapFrag using
 * IssueDetailsMapFragmentModule, which adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.IssueDetailsMapFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssueDetailsMapFragmentModule.class)
public interface IssueDetailsMapFragmentComponent {

    void inject(IssueDetailsMapFrag issueDetailsMapFrag);
}
