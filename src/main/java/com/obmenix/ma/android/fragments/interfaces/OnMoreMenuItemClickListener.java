/*
 * Callback contract for reacting to a chosen overflow menu item for a given issue.
 */
package com.obmenix.ma.android.fragments.interfaces;

import android.view.MenuItem;

import com.obmenix.ma.android.objects.issue.Issue;

public interface OnMoreMenuItemClickListener {
	void onMoreMenuItemClick(MenuItem menuItem, Issue issue);
}
