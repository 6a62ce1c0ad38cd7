/*
 * Callback contract for reacting when the share action on an issue is tapped.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

public interface OnIssueShareClickListener {

	void onIssueShareClick(Issue issue);
}
