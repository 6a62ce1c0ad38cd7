/*
 * Stores and reads the issue filter through the search-filter repository and tells the registered
 * callback when a save completes. setCallback must come before saveFilter, and destroy drops the
 * callback.
 */
package com.obmenix.ma.android.issues.filter.domain;

import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.objects.issue.IssueFilter;

public class FilterIssuesInteractorImpl implements FilterIssuesInteractor {

	private final SearchFilterRepository searchFilterRepository;
	private Callback callback;

	public FilterIssuesInteractorImpl(SearchFilterRepository searchFilterRepository) {
		this.searchFilterRepository = searchFilterRepository;
	}

	@Override
	public void destroy() {
		this.callback = null;
	}

	@Override
	public void setCallback(final Callback callback) {
		this.callback = callback;
	}

	@Override
	public void saveFilter(final IssueFilter issueFilter) {
		searchFilterRepository.setSearchFilter(issueFilter);
		// The callback is invoked right after the repository write, so calling saveFilter with no
		// callback set, or after destroy, throws NullPointerException.
		callback.onSearchFiltersSaved();
	}

	@Override
	public IssueFilter getFilter() {
		return searchFilterRepository.getSearchFilter();
	}

}
