/*
 * Callback contract reporting an issue's status edit, with the previous status and list position.
 */
package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.issue.Issue;

public interface OnStatusChangeListener {
    void onStatusChange(Issue editedIssue, String oldStatus, int pos);
}
