/*
 * Stand-in for the expandable-layout library's ExpandableLayout, written for this project, not
 * the real library: a FrameLayout whose content is shown when expanded and gone when collapsed
 * (no animation). It starts collapsed and takes no custom XML attributes.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
