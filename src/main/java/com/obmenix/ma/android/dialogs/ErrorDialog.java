/*
 * Turns a view that already holds an error text and a button into a retry panel. The message is
 * set, the button gets the refresh icon and the retry label, a click on it runs the given
 * Runnable, and all touches on the panel are consumed.
 */
package com.obmenix.ma.android.dialogs;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obmenix.ma.android.R;

/**
 * Generic error popup.
 *
 */
public class ErrorDialog {

	private final View errorView;

	public ErrorDialog(View errorView) {
		this.errorView = errorView;
	}

	public void showErrorPanel(int titleResId, int messageResId,
			int buttonResId, int buttonTextResId, Runnable onRetry) {
		buildErrorPanel(messageResId, R.drawable.ic_menu_refresh,
				R.string.err_retry_btn_text, onRetry);
	}

	public void showErrorPanel(int messageResId, final Runnable onRetry) {
		buildErrorPanel(messageResId, R.drawable.ic_menu_refresh,
				R.string.err_retry_btn_text, onRetry);
	}

	/**
	 * errorView must contain views with the ids R.id.row_err_textview and
	 * R.id.row_err_btn_account, because both lookups are cast and used without checks.
	 */
	private void buildErrorPanel(int errResId, int buttonResId,
			int buttonTextResId, final Runnable onRetry) {
		TextView errorTextView = (TextView) errorView
				.findViewById(R.id.row_err_textview);
		Button errorBtn = (Button) errorView
				.findViewById(R.id.row_err_btn_account);

		// Sets the drawable on the left; the 0s clear the top, right and bottom drawables.
		errorBtn.setCompoundDrawablesWithIntrinsicBounds(buttonResId, 0, 0, 0);
		errorBtn.setText(buttonTextResId);

		errorTextView.setText(errResId);
		errorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRetry.run();
			}
		});

		// Swallow touches so they don't reach views behind the error panel
		errorView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
}
