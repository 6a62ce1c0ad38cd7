/*
 * Callback contract that receives the Intent carrying a captured image result.
 */
package com.obmenix.ma.android.fragments.interfaces;

import android.content.Intent;

public interface ImageCapturedCallback {
	public void onImageCallback(Intent imageIntent);
}
