/*
 * Callback contract for reacting to an issue's star tap, with its list position.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

public interface OnIssueStarClickListener {

	void onIssueStarClick(Issue issue, int pos);
}
