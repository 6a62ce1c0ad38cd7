package com.obmenix.ma.android.adapters;

/**
 * A list entry that names the view type of the row it is shown in.
 */
public interface TypedAdapterItem {
    /**
     * IssueCardAdapter returns a layout id here and inflates it directly.
     */
    int getViewType();
}
