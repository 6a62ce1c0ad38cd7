/*
 * Builds a status picker for an issue. buildSpinner returns null when the issue offers fewer than
 * two statuses, so callers must handle null. Otherwise it returns a new Spinner tagged with the
 * issue and backed by an adapter holding the status keys and their display strings, with the
 * issue's current status preselected.
 */
package com.obmenix.ma.android.dialogs;

import android.content.Context;
import android.widget.Spinner;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.StatusSpinnerAdapter;
import com.obmenix.ma.android.config.mappings.StatusMap;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public class StatusSpinnerFactory {

	public Spinner buildSpinner(Issue issue, Context activityContext) {
		List<String> statusStateList = issue.statusListForIssue();
		Spinner statusSpinner;

		if (statusStateList.size() < 2) {
			statusSpinner = null;
		} else {

			statusSpinner = getSpinner(issue, activityContext);

			StatusSpinnerAdapter spinnerAdapter = getStatusSpinnerAdapter(activityContext, statusStateList, issue.getStatus());

			statusSpinner.setAdapter(spinnerAdapter);
			// The selection is the status's position in the key list: for keys [open, closed] and
			// status closed, it selects index 1. Passing true animates the change.
			statusSpinner.setSelection(statusStateList.indexOf(issue.getStatus()), true);
		}

		return statusSpinner;
	}

	private Spinner getSpinner(Issue issue, Context activityContext) {
		Spinner statusSpinner = new Spinner(activityContext);
		statusSpinner.setPrompt(activityContext.getResources().getString(R.string.dtl_status_label));

		// Tagging with R.id.tag_issue lets code that holds only the spinner read the issue back.
		statusSpinner.setTag(R.id.tag_issue, issue);
		return statusSpinner;
	}

	private StatusSpinnerAdapter getStatusSpinnerAdapter(Context context, List<String> statusStateList, String status) {
		StatusSpinnerAdapter spinnerAdapter = new StatusSpinnerAdapter(context);
		spinnerAdapter.setCurrentStatus(status);
		spinnerAdapter.setDisplayList(StatusMap.getDisplayForList(statusStateList));
		spinnerAdapter.setKeyList(statusStateList);
		return spinnerAdapter;
	}
}
