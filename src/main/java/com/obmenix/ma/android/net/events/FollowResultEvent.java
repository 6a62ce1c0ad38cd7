/*
 * Passes a Follow on as the Comment of IssueActionEvent, together with the network result of that
 * action.
 */
package com.obmenix.ma.android.net.events;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.objects.issue.Follow;

public class FollowResultEvent extends IssueActionEvent {

    public FollowResultEvent(Follow follow, RetrofitResult<IssueActionResponse> result) {
        super(follow, result);
    }
}
