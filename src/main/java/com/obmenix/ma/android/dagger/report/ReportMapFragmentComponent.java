/*
 * Declares a fragment-scoped subcomponent that fills the injected fields of ReportMapFrag from
 * ReportMapFragmentModule and the wider graph.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.ReportMapFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = {ReportMapFragmentModule.class}
)
public interface ReportMapFragmentComponent {

    void inject (ReportMapFrag reportMapFrag);

}
