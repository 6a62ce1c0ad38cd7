/*
 * Binds the list, empty-state text and swipe-refresh views of a UserCommentsFragment by id from
 * the root view, after the base binding sets the inherited fields. findRequiredViewAsType fails if
 * a view is absent or has the wrong type. unbind nulls the same fields and then unbinds the base
 * class.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class UserCommentsFragment_ViewBinding extends BaseFrag_ViewBinding {
  private UserCommentsFragment target;

  @UiThread
  public UserCommentsFragment_ViewBinding(UserCommentsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myCommentsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'myCommentsRV'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentsFragment target = this.target;
    // A second unbind throws because the target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCommentsRV = null;
    target.noContentView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
