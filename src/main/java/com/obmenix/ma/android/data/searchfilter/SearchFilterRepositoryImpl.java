/*
 * Stores the issue search filter as a JSON string under a single key in the injected
 * SharedPreferences, using Gson for both directions.
 */
package com.obmenix.ma.android.data.searchfilter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmenix.ma.android.objects.issue.IssueFilter;

import javax.inject.Named;

public class SearchFilterRepositoryImpl implements SearchFilterRepository {
    private static final String EMPTY_STRING = "";

    private static final String ISSUE_FILTER_KEY = "SharedPreferences:String:IssueFilter";

    private SharedPreferences sharedPreferences;
    private Context context;

    public SearchFilterRepositoryImpl(@Named("issue_filter") SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    @Override
    public IssueFilter getSearchFilter() {
        String issueFilterJson = sharedPreferences.getString(ISSUE_FILTER_KEY, EMPTY_STRING);

        // A missing key yields the empty default, which becomes a fresh IssueFilter instead of
        // being passed to Gson.
        return (issueFilterJson.isEmpty())? new IssueFilter() : new Gson().fromJson(issueFilterJson, IssueFilter.class);
    }

    @Override
    public void setSearchFilter(IssueFilter issueFilter) {
        // apply() writes to disk asynchronously, but the in-memory preferences change immediately,
        // so a following getSearchFilter returns this filter.
        sharedPreferences.edit()
                .putString(ISSUE_FILTER_KEY, new Gson().toJson(issueFilter))
                .apply();
    }
}
