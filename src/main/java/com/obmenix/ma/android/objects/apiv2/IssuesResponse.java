/*
 * Wraps a list of IssueV2 objects behind a getter and setter; the list is null until set.
 */
package com.obmenix.ma.android.objects.apiv2;

import java.util.List;

public class IssuesResponse {
    private List<IssueV2> issues;

    public List<IssueV2> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueV2> issues) {
        this.issues = issues;
    }
}
