package com.obmenix.ma.android.objects.issue;

import com.obmenix.ma.android.config.mappings.CommentType;

/**
 * Makes the user a follower (watcher) of an issue.
 */
public class Follow extends Comment {

    public Follow(Issue issue) {
        // Carries only the issue id and ADD_WATCHER; its text stays null.
        super(issue.getId(), CommentType.ADD_WATCHER);
    }
}
