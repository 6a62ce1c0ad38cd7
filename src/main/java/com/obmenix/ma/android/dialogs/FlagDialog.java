/*
 * Dialog fragment for reporting an issue with a resource. newInstance stores the resource type and
 * id in the arguments bundle, and onCreateDialog builds an alert with a free-text field. The flag
 * button passes the resource id and the typed message to the parent fragment's ActionsListener and
 * then dismisses the dialog; cancel only dismisses it.
 */
package com.obmenix.ma.android.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.obmenix.ma.android.R;

public class FlagDialog extends DialogFragment {
	
	public static FlagDialog newInstance(String resourceType, int resourceId) {
		FlagDialog dialog = new FlagDialog();
		// Keeping the values in the arguments bundle rather than in fields lets the getters read
		// them back after the fragment is recreated.
		Bundle args = new Bundle();
		args.putString("resource_type", resourceType);
		args.putInt("resource_id", resourceId);
		dialog.setArguments(args);
		return dialog;
	}
	
	private EditText dialogInput = null;
	private ActionsListener actionsListener;
	
	public String getResourceType() {
		return getArguments().getString("resource_type");
	}
	
	public int getResourceId() {
		return getArguments().getInt("resource_id");
	}

	/**
	 * Valid only after onCreateDialog has inflated the form, because dialogInput starts as null.
	 */
	public String getMessage() {
		return dialogInput.getText().toString();
	}

	public interface ActionsListener {
		public void onIssueReport(int id, String message);
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		// The hosting parent fragment must implement ActionsListener, or this cast throws
		// ClassCastException.
		actionsListener = (ActionsListener) getParentFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_form, null);
		dialogInput = v.findViewById(R.id.dialog_input);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(v)
				.setTitle(R.string.flag_issue)
				.setMessage(R.string.flag_body)
				.setPositiveButton(R.string.alert_flag, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						actionsListener.onIssueReport(getResourceId(), getMessage());
						dialog.dismiss();
						}
				})
				.setNegativeButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		return builder.create();
	}
}
