/*
 * Hands a RevokeVote to IssueActionEvent as its Comment, together with the network result of
 * revoking the vote.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.objects.issue.RevokeVote;

public class RevokeVoteResultEvent extends IssueActionEvent {

    public RevokeVoteResultEvent(RevokeVote revokeVote, RetrofitResult<IssueActionResponse> result) {
        super(revokeVote, result);
    }
}
