/*
 * Gives a feed entry a readable and settable zero-based position.
 */
package com.obmenix.ma.android.objects.types;

public interface FeedItem {

	int getZeroBasedIndex();

	void setZeroBasedIndex(int zeroBasedIndex);

}
