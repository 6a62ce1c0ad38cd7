/*
 * Shows search suggestions from a Cursor that uses the SearchManager suggestion columns, one row
 * per cursor row. swapCursor replaces the cursor and redraws, and with no cursor the list is
 * empty. Binding moves the shared cursor to the row's position and reads the name, the optional
 * tag and the flags column. A tap moves the cursor back to that row and sends the row to one of
 * three listener calls, chosen by its flags.
 */
package com.obmenix.ma.android.adapters;

import android.app.SearchManager;
import android.database.Cursor;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.providers.DataProvider;
import com.obmenix.ma.android.util.StringUtils;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SuggestionViewHolder> {

  private OnSuggestionClickListener onSuggestionClickListener;
  /**
   * One cursor is shared by every holder. Its position is wherever the last read left it, so each
   * read must first move to its own row.
   */
  private Cursor cursor;

  public SearchSuggestionAdapter(OnSuggestionClickListener onSuggestionClickListener) {
    this.onSuggestionClickListener = onSuggestionClickListener;
  }

  @Override
  public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.search_suggestion_item, parent, false);
    return new SuggestionViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(SuggestionViewHolder holder, int position) {
    // bind reads through the cursor field, not its argument, so this move is what selects the row.
    cursor.moveToPosition(position);
    holder.bind(cursor);
  }

  @Override
  public int getItemCount() {
    // A null cursor, for example before the first swapCursor, gives an empty list.
    return cursor != null ? cursor.getCount() : 0;
  }

  class SuggestionViewHolder extends BaseViewHolder<Cursor> {
    @BindView(R.id.suggestion_name)
    TextView suggestionName;

    @BindView(R.id.suggestion_tag)
    TextView suggestionTag;

    /**
     * Cached at bind time from the flags column so the click handler can route the tap. Both are
     * reset on every bind, so a recycled holder never keeps another row's flags.
     */
    boolean isCurrentLocation = false;
    boolean isDefaultLocation = false;

    SuggestionViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    void bind(Cursor cursor) {
      final String name = buildPlaceName();
      final String tag = buildSuggestionTag();

      suggestionName.setText(name);
      suggestionTag.setText(tag);

      // When the tag is empty, the second line is GONE, so the row takes up only the height of the
      // name.
      if(StringUtils.isEmpty(tag)) {
        suggestionTag.setVisibility(View.GONE);
      } else {
        suggestionTag.setVisibility(View.VISIBLE);
      }

      isCurrentLocation = isCurrentLocation();
      isDefaultLocation = isDefaultLocation();
    }

    @OnClick(R.id.suggestion_item) void onSuggestionViewClicked() {
      // Moves the cursor back to this row, because the cursor is positioned by whichever row was
      // bound last. A row being removed has no position and its tap is ignored.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      cursor.moveToPosition(getAdapterPosition());
      final String name = buildPlaceName();
      // Read on every tap, even though only the default-location branch uses it, so the cursor
      // must have lat and lng columns for every row.
      final Pair<Double, Double> position = buildPlacePosition();

      // Flags are compared for equality, so a row matches at most one case. Rows with neither flag
      // are submitted as a query using the suggestion name.
      if (isCurrentLocation) {
        onSuggestionClickListener.onCurrentLocationClick(name);
      }
      else if (isDefaultLocation) {
        onSuggestionClickListener.onDefaultLocationClick(name, position.first, position.second);
      } else {
        onSuggestionClickListener.onSearchQuerySubmitted(name);
      }
    }
  }

  private Pair<Double, Double> buildPlacePosition() {
    // Each column is looked up by name every time a position is built.
    final double lat = cursor.getDouble(cursor.getColumnIndex(DataProvider.COLUMN_LAT));
    final double lng = cursor.getDouble(cursor.getColumnIndex(DataProvider.COLUMN_LNG));
    return Pair.create(lat, lng);
  }

  private String buildPlaceName() {
    return cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
  }

  private String buildSuggestionTag() {
    return  cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2));
  }

  private boolean isCurrentLocation() {
    // Exact equality means a flags value with any other bit also set matches neither location
    // case.
    return cursor.getInt(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_FLAGS))
        == DataProvider.FLAG_CURRENT_LOCATION;
  }

  private boolean isDefaultLocation() {
    return cursor.getInt(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_FLAGS))
        == DataProvider.FLAG_DEFAULT_LOCATION;
  }

  /**
   * Passing null empties the list, as getItemCount shows.
   */
  public void swapCursor(Cursor cursor) {
    this.cursor = cursor;
    notifyDataSetChanged();
  }

  /**
   * onDefaultLocationClick receives boxed coordinates taken from buildPlacePosition.
   */
  public interface OnSuggestionClickListener {
    void onCurrentLocationClick(String name);
    void onDefaultLocationClick(String name, Double lat, Double lng);
    void onSearchQuerySubmitted(String query);
  }
}
