/*
 * Binds the map container and place attribution views of an IssuesMapFrag to its fields after the
 * base binding, and clears them again on unbind.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class IssuesMapFrag_ViewBinding extends BaseFrag_ViewBinding {
  private IssuesMapFrag target;

  @UiThread
  public IssuesMapFrag_ViewBinding(IssuesMapFrag target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given type, and names the field in its message.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.maplist_container, "field 'mapContainer'", ViewGroup.class);
    target.placeAttribution = Utils.findRequiredViewAsType(source, R.id.issues_place_attribution, "field 'placeAttribution'", TextView.class);
  }

  @Override
  public void unbind() {
    IssuesMapFrag target = this.target;
    // A second unbind throws, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.placeAttribution = null;

    super.unbind();
  }
}
