/*
 * Wires a RequestTypeViewHolder's row to its layout. The constructor finds the
 * service_request_type view in the row, stores it as a TextView in the holder, and sends debounced
 * clicks on it to the holder's onServiceRequestTypeClicked. unbind undoes this once, clearing the
 * holder field and the listener, and throws if it is called a second time.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ServiceRequestTypeAdapter$RequestTypeViewHolder_ViewBinding implements Unbinder {
  private ServiceRequestTypeAdapter.RequestTypeViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view that was given it.
   */
  private View serviceRequestTypeView;

  @UiThread
  public ServiceRequestTypeAdapter$RequestTypeViewHolder_ViewBinding(
      final ServiceRequestTypeAdapter.RequestTypeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_request_type, "field 'serviceRequestType' and method 'onServiceRequestTypeClicked'");
    target.serviceRequestType = Utils.castView(view, R.id.service_request_type, "field 'serviceRequestType'", TextView.class);
    serviceRequestTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceRequestTypeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestTypeAdapter.RequestTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRequestType = null;

    serviceRequestTypeView.setOnClickListener(null);
    serviceRequestTypeView = null;
  }
}
