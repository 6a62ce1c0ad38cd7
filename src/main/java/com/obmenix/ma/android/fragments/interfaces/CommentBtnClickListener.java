/*
 * Callback contract for reacting when a comment button is pressed for an issue.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

public interface CommentBtnClickListener {
	void onCommentClick(Issue issue);
}
