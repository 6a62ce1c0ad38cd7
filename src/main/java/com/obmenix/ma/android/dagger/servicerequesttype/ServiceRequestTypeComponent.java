/*
 * Declares an unscoped subcomponent that injects ServiceRequestTypeActivity, drawing on
 * ServiceRequestTypeModule and its parent component.
 */
package com.obmenix.ma.android.dagger.servicerequesttype;

import com.obmenix.ma.android.activities.ServiceRequestTypeActivity;

import dagger.Subcomponent;

@Subcomponent(
        modules = { ServiceRequestTypeModule.class }
)
public interface ServiceRequestTypeComponent {

    void inject(ServiceRequestTypeActivity serviceRequestTypeActivity);

}
