package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

/**
 * Callback for taps on issue items in a list.
 */
public interface IssueClickListener {
	/**
	 * Fire when an issue item in a list is clicked
	 *
	 * @param issue		The {@link Issue} object of the clicked item
	 * @param pos		The position in the list of the clicked item
	 */
	public void onIssueClick(Issue issue, int pos);
}
