/*
 * Contributes no bindings to the report-map subcomponent that includes it.
 */
package com.obmenix.ma.android.dagger.report;

import dagger.Module;

@Module
public class ReportMapFragmentModule {
}
