/*
 * Callback contract for opening an issue's overflow menu, passing the anchor view and issue.
 */
package com.obmenix.ma.android.fragments.interfaces;

import android.view.View;

import com.obmenix.ma.android.objects.issue.Issue;

public interface OnMoreMenuClickListener {
	public void onMoreMenuClick(final View v, final Issue issue);
}
