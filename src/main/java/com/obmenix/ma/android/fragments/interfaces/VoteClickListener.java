/*
 * Callback contract for reacting to a vote tap on an issue, with its list position.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

public interface VoteClickListener {
	void onVoteClick(Issue issue, int pos);
}
