/*
 * Binds a ReportMapFrag's map container FrameLayout from the root view when constructed and clears
 * it on unbind, chaining to BaseFrag_ViewBinding for the fields the base class declares.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class ReportMapFrag_ViewBinding extends BaseFrag_ViewBinding {
  private ReportMapFrag target;

  @UiThread
  public ReportMapFrag_ViewBinding(ReportMapFrag target, View source) {
    super(target, source);

    this.target = target;

    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.rpt_map_container, "field 'mapContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReportMapFrag target = this.target;
    // A second unbind throws because the target reference is nulled on the first call, and this
    // field is cleared before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;

    super.unbind();
  }
}
