/*
 * Callback contract letting a map screen react to a back-key press, with no arguments.
 */
package com.obmenix.ma.android.fragments.interfaces;

public interface OnMapBackKeyListener {
	void onBackKey();
}
