/*
 * Callback contract for reacting when a comment card is tapped in a list.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Comment;

public interface CommentCardClickListener {
	void onCommentCardClick(Comment comment);
}
