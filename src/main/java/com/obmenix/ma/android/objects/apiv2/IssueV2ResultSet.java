/*
 * Bundles a list of issues with an OK or ERROR status and a flag saying whether the default filter
 * produced them. Callers check isOK before using the list.
 */
package com.obmenix.ma.android.objects.apiv2;

import java.util.ArrayList;
import java.util.List;

public class IssueV2ResultSet {

    public enum Status {
        OK, ERROR
    }

    private List<IssueV2> issues;
    private Status status;
    private boolean isDefaultFilter;

    public IssueV2ResultSet(List<IssueV2> issues, Status status, boolean isDefaultFilter) {
        this.issues = issues;
        this.status = status;
        this.isDefaultFilter = isDefaultFilter;
    }

    /**
     * Supplies an empty ArrayList and marks the filter as default, so getIssues never returns null
     * on this path.
     */
    public IssueV2ResultSet(Status status) {
        this(new ArrayList<IssueV2>(), status, true);
    }

    public List<IssueV2> getIssues() {
        return issues;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Only OK counts as success; ERROR or a null status gives false.
     */
    public boolean isOK() {
        return status == Status.OK;
    }

    public boolean isDefaultFilter() {
        return isDefaultFilter;
    }
}
