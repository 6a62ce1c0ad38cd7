/*
 * Contract for storing and reading the user's issue filter, with a callback that fires once a save
 * has finished.
 */
package com.obmenix.ma.android.issues.filter.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.objects.issue.IssueFilter;

public interface FilterIssuesInteractor extends Interactor<FilterIssuesInteractor.Callback> {
	void saveFilter(final IssueFilter issueFilter);
	IssueFilter getFilter();

	interface Callback {
		void onSearchFiltersSaved();
	}
}
