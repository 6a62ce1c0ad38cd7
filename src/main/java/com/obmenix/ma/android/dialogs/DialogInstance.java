package com.obmenix.ma.android.dialogs;

import android.content.DialogInterface;

/**
 * Top level interface for internal app dialogs.
 *
 */
public interface DialogInstance<T> extends DialogInterface {

	/**
	 *  Interface for simplified click handling in dialogs.
	 *	
	 */
	interface ClickListener<K> {
		/**
		 * Receives the value the dialog holds when the positive button is pressed.
		 */
		public void onPositiveClick(K t);
		public void onNegativeClick();
	}

	/**
	 * Passing null makes the dialog's clicks have no effect beyond dismissing.
	 */
	void setClickListener(ClickListener<T> listener);
	
	void onPositiveClick();
	
	void onNegativeClick();

}
