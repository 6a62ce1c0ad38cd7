package com.obmenix.ma.android.fragments.interfaces;

import com.obmenix.ma.android.objects.PageParams;

/**
 * Lets a fragment claim the back key and hand back the params to restore.
 */
public interface OnBackKeyListener {
	/**
	 * Return whether the back-key should be handled by this fragment
	 *
	 * @return boolean whether fragment will handle back-key
	 */
	public boolean willHandleBackKey();

	/**
	 * Get the fragment's associated params when the back-key is handled
	 *
	 * @return PageParams with the current parameters for the fragment, may be null
	 */
	PageParams onBackKey();
}
