package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

/**
 * ButterKnife binding for FeedFrag: the issue list and its pull-to-refresh layout.
 */
public class FeedFrag_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Kept only so unbind can clear the bound fields; null once unbound.
   */
  private FeedFrag target;

  @UiThread
  public FeedFrag_ViewBinding(FeedFrag target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the view or it has another type.
    target.feedRV = Utils.findRequiredViewAsType(source, R.id.feed_list, "field 'feedRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.feedRV = null;
    target.swipeRefreshLayout = null;

    // The base bindings are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
