/*
 * Hands a Vote to IssueActionEvent as its Comment, together with the network result of casting
 * that vote.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.objects.issue.Vote;

public class VoteResultEvent extends IssueActionEvent {
    public VoteResultEvent(Vote vote, RetrofitResult<IssueActionResponse> result) {
        super(vote, result);
    }
}
