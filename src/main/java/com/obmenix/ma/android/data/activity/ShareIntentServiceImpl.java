/*
 * Builds a text share intent carrying an issue link, and asks the package manager which activities
 * accept it. resolveTargets calls shareIntentFor to get the intent it queries, so both methods
 * work on the same intent shape. Each matching activity becomes an IntentTarget with its package
 * name and display label.
 */
package com.obmenix.ma.android.data.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.objects.IntentTarget;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.ArrayList;
import java.util.List;

public class ShareIntentServiceImpl implements ShareIntentService {
    private Context context;

    public ShareIntentServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<IntentTarget> resolveTargets(Issue issue) {
        List<IntentTarget> result = new ArrayList<>();
        Intent shareIntent = shareIntentFor(issue);
        PackageManager pm = context.getPackageManager();
        // Flag 0 applies no extra filtering, so every activity that can handle ACTION_SEND with
        // type text/plain is returned.
        List<ResolveInfo> intentResolutions = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resolveInfo : intentResolutions) {
            // A package name with more than one matching activity yields one IntentTarget for each
            // of them.
            result.add(new IntentTarget(resolveInfo.activityInfo.packageName, resolveInfo.loadLabel(pm).toString()));
        }
        return result;
    }

    @Override
    public Intent shareIntentFor(Issue issue) {
        // The issue id is appended directly to the configured share URL, with no separator added
        // here.
        String link = UrlConfig.getIssueShareUrl(context) + issue.getId();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        return intent;
    }
}
