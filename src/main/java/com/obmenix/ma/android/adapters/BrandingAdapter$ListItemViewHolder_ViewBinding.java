/*
 * Binds the four views of a branding picker row to a BrandingAdapter.ListItemViewHolder's fields,
 * then clears them again. The constructor finds each view by id under the source view and stores
 * it in the matching holder field. unbind releases the holder and nulls those same fields, and can
 * succeed only once for each binding.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class BrandingAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark this binding as cleared.
   */
  private BrandingAdapter.ListItemViewHolder target;

  @UiThread
  public BrandingAdapter$ListItemViewHolder_ViewBinding(BrandingAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class; the quoted field name appears in that error.
    target.pickerBrandingBanner = Utils.findRequiredViewAsType(source, R.id.picker_branding_banner, "field 'pickerBrandingBanner'", ImageView.class);
    target.pickerBrandingText = Utils.findRequiredViewAsType(source, R.id.picker_branding_text, "field 'pickerBrandingText'", TextView.class);
    target.pickerBrandingBackground = Utils.findRequiredViewAsType(source, R.id.picker_branding_background, "field 'pickerBrandingBackground'", ImageView.class);
    target.pickerBrandingBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.picker_branding_background_container, "field 'pickerBrandingBackgroundContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandingAdapter.ListItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.pickerBrandingBanner = null;
    target.pickerBrandingText = null;
    target.pickerBrandingBackground = null;
    target.pickerBrandingBackgroundContainer = null;
  }
}
