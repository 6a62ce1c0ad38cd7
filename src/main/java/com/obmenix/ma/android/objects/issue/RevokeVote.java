package com.obmenix.ma.android.objects.issue;

import com.obmenix.ma.android.config.mappings.CommentType;

/**
 * Takes back the user's vote for an issue.
 */
public class RevokeVote extends Comment {

    public RevokeVote(Issue issue) {
        // Same issue id as a Vote; only the comment type differs.
        super(issue.getId(), CommentType.REVOKE_VOTE);
    }
}
