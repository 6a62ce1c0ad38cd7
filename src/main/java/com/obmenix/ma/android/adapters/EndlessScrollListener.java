package com.obmenix.ma.android.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the user scrolls down to within {@link #VISIBLE_THRESHOLD} rows of
 * the end of a list laid out by a {@link LinearLayoutManager}. After asking it waits until
 * {@link #setLoaded()} is called before asking again.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Example: with 20 items and the last visible index at 17, 20 <= 19 is false and nothing is
     * asked. At index 18, 20 <= 20 holds and the next page is asked.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final OnLoadMoreListener onLoadMoreListener;
    private boolean loading = false;

    public EndlessScrollListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a downward scroll by the user asks; the layout pass reports dy == 0.
        if (dy <= 0 || loading) {
            return;
        }
        // The cast throws for any layout manager that is not a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
            // The flag is set before the callback so a scroll during the callback cannot ask
            // twice. Only setLoaded clears it, including after a failed load.
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setLoaded() {
        loading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
