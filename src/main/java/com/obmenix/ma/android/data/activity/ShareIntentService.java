/*
 * Declares how to build a plain-text share intent for an issue and list the installed activities
 * that can receive it.
 */
package com.obmenix.ma.android.data.activity;

import android.content.Intent;

import com.obmenix.ma.android.objects.IntentTarget;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public interface ShareIntentService {
    List<IntentTarget> resolveTargets(Issue issue);

    Intent shareIntentFor(Issue issue);
}
