package com.obmenix.ma.android.objects.issue;

import com.obmenix.ma.android.config.mappings.CommentType;

/**
 * The user's vote for an issue.
 */
public class Vote extends Comment {

    public Vote(Issue issue) {
        // Issue.suitableVoteAction picks this when the user has not voted for the issue yet.
        super(issue.getId(), CommentType.VOTE);
    }
}
