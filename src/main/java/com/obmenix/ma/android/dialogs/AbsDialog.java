/*
 * Base class for dialog fragments that hold a value of type T and forward button clicks to an
 * optional ClickListener. onClick maps the pressed button to onPositiveClick or onNegativeClick,
 * which pass val to the listener, then dismisses the dialog.
 */
package com.obmenix.ma.android.dialogs;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

abstract class AbsDialog<T> extends DialogFragment implements DialogInstance, DialogInterface.OnClickListener{


	protected ClickListener listener;
	
	T val;

	@Override
	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onPositiveClick() {
		if(listener != null) {
			listener.onPositiveClick(val);
		}
	}
	
	@Override
	public void onNegativeClick() {
		if(listener != null) {
			listener.onNegativeClick();
		}
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		 // Only BUTTON_NEGATIVE takes the negative path; neutral and any other button code are
		 // treated as positive.
		 switch (whichButton) {
		 case DialogInterface.BUTTON_POSITIVE:
			 onPositiveClick();
			 break;
		 case DialogInterface.BUTTON_NEGATIVE:
			 onNegativeClick();
			 break;
		 case DialogInterface.BUTTON_NEUTRAL:
			 onPositiveClick();
			 break;
		 default:
			 onPositiveClick();
		 }
		 this.dismiss();
	}
	
}
