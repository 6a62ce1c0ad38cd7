/*
 * Copies the three views of a PlaceAdapter list item into its holder's fields, starting from the
 * item's root view, and unbind clears them again. No click listener is set here, because the
 * holder registers its own.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class PlaceAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.ListItemViewHolder target;

  @UiThread
  public PlaceAdapter$ListItemViewHolder_ViewBinding(PlaceAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if any of these IDs is missing from the inflated layout or the view has a different
    // type.
    target.btnTextTV = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnTextTV'", TextView.class);
    target.btnIconIV = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'btnIconIV'", ImageView.class);
    target.mobileButtonContainer = Utils.findRequiredViewAsType(source, R.id.mobile_btn_container, "field 'mobileButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceAdapter.ListItemViewHolder target = this.target;
    // Only one unbind is allowed per binding, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTextTV = null;
    target.btnIconIV = null;
    target.mobileButtonContainer = null;
  }
}
