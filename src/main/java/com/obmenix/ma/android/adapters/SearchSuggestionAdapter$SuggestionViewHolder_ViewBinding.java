/*
 * Connects a SuggestionViewHolder to its row. The name and tag text views are looked up by ID and
 * stored in the holder's fields. The suggestion_item view gets a debouncing click listener that
 * calls onSuggestionViewClicked. unbind clears both fields and detaches that listener, and it
 * throws if called a second time.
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

public class SearchSuggestionAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {
  private SearchSuggestionAdapter.SuggestionViewHolder target;

  /**
   * Held so that unbind can remove the listener from the same view.
   */
  private View view7f0f0157;

  @UiThread
  public SearchSuggestionAdapter$SuggestionViewHolder_ViewBinding(final SearchSuggestionAdapter.SuggestionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.suggestionName = Utils.findRequiredViewAsType(source, R.id.suggestion_name, "field 'suggestionName'", TextView.class);
    target.suggestionTag = Utils.findRequiredViewAsType(source, R.id.suggestion_tag, "field 'suggestionTag'", TextView.class);
    // The description string names the method this view drives, so an error for a missing view
    // points at onSuggestionViewClicked.
    view = Utils.findRequiredView(source, R.id.suggestion_item, "method 'onSuggestionViewClicked'");
    view7f0f0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuggestionAdapter.SuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionName = null;
    target.suggestionTag = null;

    view7f0f0157.setOnClickListener(null);
    view7f0f0157 = null;
  }
}
