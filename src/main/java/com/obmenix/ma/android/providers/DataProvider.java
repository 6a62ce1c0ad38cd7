package com.obmenix.ma.android.providers;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.provider.BaseColumns;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.objects.loc.Place;

import javax.inject.Inject;

/**
 * Builds the place search suggestions that SearchSuggestionAdapter shows: the current location
 * (flag 1) when a fix is known, the default place (flag 2) when the server gave one, then the
 * recent searches matching the query (flag 0) kept by SuggestionsProvider. Every row has the
 * name, tag, flag, lat and lng columns.
 */
public class DataProvider {

    public static final String COLUMN_LAT = "suggest_lat";
    public static final String COLUMN_LNG = "suggest_lng";

    /**
     * Every addRow array must follow this order: id, text 1, text 2, flags, lat, lng.
     */
    private static final String[] COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_FLAGS,
            COLUMN_LAT,
            COLUMN_LNG
    };

    /**
     * The flag tells the consumer how to read a row. Query rows carry 0, 0 as coordinates, which
     * are not a place.
     */
    private static final int FLAG_QUERY = 0;
    public static final int FLAG_CURRENT_LOCATION = 1;
    public static final int FLAG_DEFAULT_LOCATION = 2;

    @Inject
    LocationProviderAdapter locationAdapter;

    @Inject
    PlaceProvider placeProvider;

    private final Context context;

    public DataProvider(Context context) {
        // The application context must be a MyApplication, or the cast throws. Injection here sets
        // both fields before any getSuggestions call.
        this.context = context;
        ((MyApplication) context.getApplicationContext()).getApplicationComponent().inject(this);
    }

    /**
     * The suggestions for what the user typed so far; all recent searches for an empty query.
     */
    public Cursor getSuggestions(String query) {
        MatrixCursor suggestions = new MatrixCursor(COLUMNS);
        // One counter across all three sources keeps _ID unique. For example, current location is
        // 0, default place is 1, and recent searches start at 2.
        int id = 0;

        Location lastLocation = locationAdapter.getLastLocationIfAvailable();
        if (lastLocation != null) {
            suggestions.addRow(new Object[]{id++, context.getString(R.string.suggestion_current_location), null,
                    FLAG_CURRENT_LOCATION, lastLocation.getLatitude(), lastLocation.getLongitude()});
        }

        Place defaultPlace = placeProvider.getDefaultPlace();
        if (!defaultPlace.isUnknown()) {
            // Text 1 is the place name, with the label as fallback. Text 2 always shows the
            // default-location label.
            suggestions.addRow(new Object[]{id++, defaultPlace.getName(context.getString(R.string.suggestion_default_location)),
                    context.getString(R.string.suggestion_default_location), FLAG_DEFAULT_LOCATION,
                    defaultPlace.getPlaceLat(), defaultPlace.getPlaceLng()});
        }

        // The recent-suggestions provider filters by the first selection argument.
        Cursor recent = context.getContentResolver().query(SuggestionsProvider.CONTENT_URI, null, null,
                new String[]{query}, null);
        // With no recent cursor, only the location rows are returned.
        if (recent != null) {
            int queryColumn = recent.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
            while (recent.moveToNext()) {
                suggestions.addRow(new Object[]{id++, recent.getString(queryColumn), null, FLAG_QUERY, 0d, 0d});
            }
            // The caller owns the returned MatrixCursor and must close it.
            recent.close();
        }
        return suggestions;
    }
}
