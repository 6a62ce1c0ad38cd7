/*
 * Contract for components that expose a display title string through a single getter.
 */
package com.obmenix.ma.android.fragments.interfaces;

public interface Titled {
	String getTitle();
}
