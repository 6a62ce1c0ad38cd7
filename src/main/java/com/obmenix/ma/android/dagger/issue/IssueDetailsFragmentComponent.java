/*
 * Declares a PerFragment Dagger subcomponent whose inject call fills an IssueDetailsFrag from
 * IssueDetailsFragmentModule bindings.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.IssueDetailsFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssueDetailsFragmentModule.class)
public interface IssueDetailsFragmentComponent {

    void inject(IssueDetailsFrag issueDetailsFrag);
}
