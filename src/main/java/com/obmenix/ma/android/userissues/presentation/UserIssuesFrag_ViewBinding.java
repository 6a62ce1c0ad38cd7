/*
 * Butter Knife binding that finds the list, the empty-state text and the swipe layout in the
 * inflated view, assigns them to UserIssuesFrag, and clears them again on unbind.
 */
package com.obmenix.ma.android.userissues.presentation;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class UserIssuesFrag_ViewBinding extends BaseFrag_ViewBinding {
  private UserIssuesFrag target;

  @UiThread
  public UserIssuesFrag_ViewBinding(UserIssuesFrag target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has another type,
    // so the fragment layout must contain all three ids.
    target.myReportsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'myReportsRV'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserIssuesFrag target = this.target;
    // A second unbind is rejected, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReportsRV = null;
    target.noContentView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
