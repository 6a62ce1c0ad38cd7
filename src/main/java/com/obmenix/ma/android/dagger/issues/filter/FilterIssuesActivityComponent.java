/*
 * Declares a PerActivity Dagger subcomponent that injects a FilterIssuesActivity using the
 * interactor and presenter bound in FilterIssuesActivityModule.
 */
package com.obmenix.ma.android.dagger.issues.filter;

import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FilterIssuesActivityModule.class)
public interface FilterIssuesActivityComponent {

    void inject(FilterIssuesActivity filterIssuesActivity);
}
