/*
 * Declares a fragment-scoped subcomponent that fills the injected fields of ReportFragment using
 * bindings from ReportModule.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.ReportFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = {
        ReportModule.class
    }
)
public interface ReportComponent {

   void inject(ReportFragment reportFragment);

}
