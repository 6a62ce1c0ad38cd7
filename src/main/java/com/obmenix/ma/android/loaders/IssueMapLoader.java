/*
 * Reuses IssueListLoader's caching and callbacks but fetches map issues; its inject call sets the
 * same fields the superclass constructor already set.
 */
package com.obmenix.ma.android.loaders;

import android.content.Context;

import com.obmenix.ma.android.MyApplication;

public class IssueMapLoader extends IssueListLoader {

    public IssueMapLoader(Context context) {
        super(context);
        ((MyApplication) context.getApplicationContext()).getNetworkComponent().inject(this);
    }

    @Override protected void onForceLoad() {
        this.issuesRepository.loadMapIssues(1, true, this);
    }

}
