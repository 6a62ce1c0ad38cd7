/*
 * Recent-search suggestions provider whose framework base class keeps its own database and records
 * only queries. The authority must match the provider's manifest entry for setupSuggestions to
 * work.
 */
package com.obmenix.ma.android.providers;

import android.content.SearchRecentSuggestionsProvider;
import android.net.Uri;

public class SuggestionsProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "com.obmenix.richlandcountywow.app.providers.SuggestionsProvider";
	public final static int MODE = DATABASE_MODE_QUERIES;
    public final static Uri CONTENT_URI = new Uri.Builder().scheme("content")
        .authority(SuggestionsProvider.AUTHORITY).appendPath("search_suggest_query")
        .build();

	public SuggestionsProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}
}
