/*
 * Finds the zone_header TextView in a ZoneViewHolder's row and stores it in the holder. unbind
 * clears that field, and a second call throws IllegalStateException because target is nulled on
 * the first call.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ServiceRequestTypeAdapter$ZoneViewHolder_ViewBinding implements Unbinder {
  private ServiceRequestTypeAdapter.ZoneViewHolder target;

  @UiThread
  public ServiceRequestTypeAdapter$ZoneViewHolder_ViewBinding(
      ServiceRequestTypeAdapter.ZoneViewHolder target, View source) {
    this.target = target;

    target.zoneHeader = Utils.findRequiredViewAsType(source, R.id.zone_header, "field 'zoneHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestTypeAdapter.ZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.zoneHeader = null;
  }
}
