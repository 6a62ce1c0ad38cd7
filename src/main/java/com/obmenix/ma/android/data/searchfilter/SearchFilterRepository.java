/*
 * Contract for reading and replacing the current issue search filter.
 */
package com.obmenix.ma.android.data.searchfilter;

import com.obmenix.ma.android.objects.issue.IssueFilter;

public interface SearchFilterRepository {

    IssueFilter getSearchFilter();

    void setSearchFilter(IssueFilter issueFilter);
}
