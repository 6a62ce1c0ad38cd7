/*
 * Holds the service request types and groups them by organization for display.
 */
package com.obmenix.ma.android.objects.apiv2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceRequestTypesResponse {
    private List<ServiceRequestType> requestTypes;

    public List<ServiceRequestType> getRequestTypes() {
        return requestTypes;
    }

    public Map<String, List<ServiceRequestType>> getServiceRequestTypeMap() {
        // LinkedHashMap keeps organizations in order of first appearance; types A(org X), B(org
        // Y), C(org X) give X->[A, C], Y->[B].
        Map<String, List<ServiceRequestType>> organizations = new LinkedHashMap<>();

        for (ServiceRequestType serviceRequestType : requestTypes) {
            List<ServiceRequestType> organizationTypes = organizations.get(serviceRequestType.getOrganization());
            if (organizationTypes == null) {
                organizationTypes = new ArrayList<>();
            }
            organizationTypes.add(serviceRequestType);
            // Re-putting an existing list changes nothing; the put matters only when a new list
            // was just created.
            organizations.put(serviceRequestType.getOrganization(), organizationTypes);
        }
        return organizations;
    }

}
