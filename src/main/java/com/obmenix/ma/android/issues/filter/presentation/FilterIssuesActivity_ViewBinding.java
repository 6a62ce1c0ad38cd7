/*
 * Binds the activity's widgets to its fields and routes widget events to its handler methods. The
 * constructor looks up each view by id, casts it, stores it in a field on the activity, and
 * attaches a checked-change or click listener that calls the matching handler. unbind reverses
 * this by nulling those fields and detaching each stored listener, and it may run only once.
 */
package com.obmenix.ma.android.issues.filter.presentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class FilterIssuesActivity_ViewBinding implements Unbinder {
  private FilterIssuesActivity target;

  /**
   * These nine fields keep the views that got listeners, so unbind can remove the listeners after
   * the activity's own fields are nulled.
   */
  private View view2131296469;

  private View view2131296464;

  private View view2131296466;

  private View view2131296465;

  private View view2131296467;

  private View view2131296468;

  private View view2131296472;

  private View view2131296367;

  private View view2131296782;

  @UiThread
  public FilterIssuesActivity_ViewBinding(FilterIssuesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterIssuesActivity_ViewBinding(final FilterIssuesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing widget fails at
    // bind time and not at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.filter_opened, "field 'openFilter' and method 'onOpenFilterChecked'");
    target.openFilter = Utils.castView(view, R.id.filter_opened, "field 'openFilter'", CheckBox.class);
    view2131296469 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on. The button itself is dropped.
        target.onOpenFilterChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_acknowledged, "field 'ackFilter' and method 'onAckFilterChecked'");
    target.ackFilter = Utils.castView(view, R.id.filter_acknowledged, "field 'ackFilter'", CheckBox.class);
    view2131296464 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAckFilterChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_closed, "field 'closedFilter' and method 'onClosedFilterChecked'");
    target.closedFilter = Utils.castView(view, R.id.filter_closed, "field 'closedFilter'", CheckBox.class);
    view2131296466 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClosedFilterChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_archived, "field 'archivedFilter' and method 'onArchivedFilterChecked'");
    target.archivedFilter = Utils.castView(view, R.id.filter_archived, "field 'archivedFilter'", CheckBox.class);
    view2131296465 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onArchivedFilterChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_closest, "field 'closestFilter' and method 'onSortFilterChecked'");
    target.closestFilter = Utils.castView(view, R.id.filter_closest, "field 'closestFilter'", RadioButton.class);
    view2131296467 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The sort handler needs to know which button changed, so the CompoundButton argument is
        // cast to RadioButton. All three radio buttons share this handler.
        target.onSortFilterChecked(Utils.<RadioButton>castParam(p0, "onCheckedChanged", 0, "onSortFilterChecked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_newest, "field 'newestFilter' and method 'onSortFilterChecked'");
    target.newestFilter = Utils.castView(view, R.id.filter_newest, "field 'newestFilter'", RadioButton.class);
    view2131296468 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortFilterChecked(Utils.<RadioButton>castParam(p0, "onCheckedChanged", 0, "onSortFilterChecked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_votes, "field 'votesFilter' and method 'onSortFilterChecked'");
    target.votesFilter = Utils.castView(view, R.id.filter_votes, "field 'votesFilter'", RadioButton.class);
    view2131296472 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSortFilterChecked(Utils.<RadioButton>castParam(p0, "onCheckedChanged", 0, "onSortFilterChecked", 0, RadioButton.class));
      }
    });
    // No listener is attached to the search field here. The activity adds its own TextWatcher in
    // onCreate.
    target.filterSearch = Utils.findRequiredViewAsType(source, R.id.filter_search, "field 'filterSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onClearClicked'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", Button.class);
    view2131296367 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The search button is not stored on any activity field. It is kept here only so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchClicked'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterIssuesActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.openFilter = null;
    target.ackFilter = null;
    target.closedFilter = null;
    target.archivedFilter = null;
    target.closestFilter = null;
    target.newestFilter = null;
    target.votesFilter = null;
    target.filterSearch = null;
    target.clearButton = null;

    ((CompoundButton) view2131296469).setOnCheckedChangeListener(null);
    view2131296469 = null;
    ((CompoundButton) view2131296464).setOnCheckedChangeListener(null);
    view2131296464 = null;
    ((CompoundButton) view2131296466).setOnCheckedChangeListener(null);
    view2131296466 = null;
    ((CompoundButton) view2131296465).setOnCheckedChangeListener(null);
    view2131296465 = null;
    ((CompoundButton) view2131296467).setOnCheckedChangeListener(null);
    view2131296467 = null;
    ((CompoundButton) view2131296468).setOnCheckedChangeListener(null);
    view2131296468 = null;
    ((CompoundButton) view2131296472).setOnCheckedChangeListener(null);
    view2131296472 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
