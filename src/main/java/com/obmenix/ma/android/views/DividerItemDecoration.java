/*
 * getItemOffsets reserves room above or below each row, and onDraw paints the drawable into that
 * room. Both ask hasDividerAbove and hasDividerBelow, so the space and the drawing always match. A
 * change to one rule changes both.
 */
package com.obmenix.ma.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable, at its intrinsic height, between the rows of a vertical list;
 * optionally also above the first row and below the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, @DrawableRes int dividerRes,
                                 boolean showFirstDivider, boolean showLastDivider) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no extra space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the top edge is used between rows, so the divider between rows 3 and 4 belongs to
        // row 4.
        if (hasDividerAbove(position)) {
            outRect.top = divider.getIntrinsicHeight();
        }
        if (hasDividerBelow(position, state)) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Dividers span the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = divider.getIntrinsicHeight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                // Same rule as in getItemOffsets: no space was reserved for such a view, so
                // nothing is drawn.
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the row's translation makes the divider move with a row while it animates.
            int translationY = Math.round(child.getTranslationY());

            if (hasDividerAbove(position)) {
                // Example: child top 100, top margin 8, no translation, drawable height 2 gives
                // bounds 90 to 92, just above the margin in the reserved space.
                int bottom = child.getTop() - params.topMargin + translationY;
                divider.setBounds(left, bottom - height, right, bottom);
                divider.draw(canvas);
            }
            if (hasDividerBelow(position, state)) {
                int top = child.getBottom() + params.bottomMargin + translationY;
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
        }
    }

    private boolean hasDividerAbove(int position) {
        return position > 0 || showFirstDivider;
    }

    private boolean hasDividerBelow(int position, RecyclerView.State state) {
        // Only the last row can have a divider below it. The row count comes from the layout
        // state, not the adapter, so it matches the current layout pass.
        return showLastDivider && position == state.getItemCount() - 1;
    }
}
