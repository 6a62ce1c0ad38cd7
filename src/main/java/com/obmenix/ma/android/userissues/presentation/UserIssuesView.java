/*
 * Screen contract for the issues list: LoadingView's progress calls plus a full list, an appended
 * page and an error message.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.base.presentation.LoadingView;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public interface UserIssuesView extends LoadingView {

    void showIssues(List<Issue> issues);

    void showError(String message);

    void showMoreIssues(List<Issue> issues);
}
