/*
 * Binds IssuesFragment's three buttons from the inflated view and sends their clicks to the
 * fragment's handlers. The constructor lets the base binding run first. unbind undoes the work in
 * reverse, clearing the fragment's fields and the click listeners before calling the base unbind,
 * and it can run only once.
 */
package com.obmenix.ma.android.issues;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

/**
 * ButterKnife binding for IssuesFragment: the place, filter and list/map buttons and their click
 * handlers.
 */
public class IssuesFragment_ViewBinding extends BaseFrag_ViewBinding {
  private IssuesFragment target;

  /**
   * The found views are kept so that unbind can detach their listeners after the fragment's own
   * fields are cleared.
   */
  private View placeButtonView;

  private View filterButtonView;

  private View toggleButtonView;

  @UiThread
  public IssuesFragment_ViewBinding(final IssuesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws when the id is absent from the layout; the text names the field and the method,
    // so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.issues_place_button, "field 'placeButton' and method 'onPlaceClicked'");
    target.placeButton = Utils.castView(view, R.id.issues_place_button, "field 'placeButton'", Button.class);
    placeButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onPlaceClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.issues_filter_button, "field 'filterButton' and method 'onFilterClicked'");
    target.filterButton = Utils.castView(view, R.id.issues_filter_button, "field 'filterButton'", Button.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.issues_toggle_button, "field 'toggleButton' and method 'onToggleClicked'");
    target.toggleButton = Utils.castView(view, R.id.issues_toggle_button, "field 'toggleButton'", Button.class);
    toggleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IssuesFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeButton = null;
    target.filterButton = null;
    target.toggleButton = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    placeButtonView.setOnClickListener(null);
    placeButtonView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    toggleButtonView.setOnClickListener(null);
    toggleButtonView = null;

    super.unbind();
  }
}
