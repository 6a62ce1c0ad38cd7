/*
 * Pairs the Comment an issue action was performed with and the RetrofitResult that came back for
 * it. Both values are set only in the constructor and are final, so they never change after
 * creation. FollowResultEvent, RevokeVoteResultEvent and VoteResultEvent extend it.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.objects.issue.Comment;

public class IssueActionEvent {
    protected final Comment comment;
    protected final RetrofitResult<IssueActionResponse> issueActionResult;

    public IssueActionEvent(Comment comment, RetrofitResult<IssueActionResponse> result) {
        this.comment = comment;
        issueActionResult = result;
    }

    public RetrofitResult<IssueActionResponse> getIssueActionResult() {
        return issueActionResult;
    }

    public Comment getComment() {
        return comment;
    }

}
