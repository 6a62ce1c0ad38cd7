/*
 * Lets the presenter update the screen after a save or a load.
 */
package com.obmenix.ma.android.issues.filter.presentation;

import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;

public interface FilterIssuesView {
	void showSearchFiltersSaved();
	void loadFilter(final UserIssuesFilter filterUI);
}
