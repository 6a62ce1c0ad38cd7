/*
 * Declares an unscoped subcomponent that injects ReportUploadService using bindings from
 * ReportUploadServiceModule.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.services.ReportUploadService;

import dagger.Subcomponent;

@Subcomponent(
    modules = {ReportUploadServiceModule.class}
)
public interface ReportUploadServiceComponent {

    void inject(ReportUploadService reportUploadService);

}
