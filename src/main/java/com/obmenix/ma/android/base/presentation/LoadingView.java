package com.obmenix.ma.android.base.presentation;

/**
 * A view that shows a progress indicator while its presenter loads.
 */
public interface LoadingView {
    /**
     * BoardsFragment passes both of these calls on to the base fragment's progress bar.
     */
    void showProgress();

    void hideProgress();
}
