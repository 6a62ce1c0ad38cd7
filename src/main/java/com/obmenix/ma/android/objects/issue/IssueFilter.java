package com.obmenix.ma.android.objects.issue;

import android.text.TextUtils;

import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;
import com.obmenix.ma.android.objects.DedicatedApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved issue search: the statuses to show ("open", "acknowledged", "closed", "archived";
 * none means all), the sort ("created_at", "distance" or "rating") and the keywords. Stored with
 * plain Gson; the dedicated app's zones are added for each query and never stored.
 */
public class IssueFilter {

    private List<String> statusFilters = new ArrayList<>();
    private String sortFilter = "created_at";
    private String keywords = "";
    /**
     * transient keeps the zones out of the stored filter, so a dedicated app must add them again
     * before each query.
     */
    private transient List<Integer> zoneIds;

    /**
     * The default filter: every status, newest first, no keywords.
     */
    public IssueFilter() {
    }

    public IssueFilter(UserIssuesFilter filter) {
        // Statuses are added in a fixed order, so the joined "status" value is stable. For
        // example, open and closed give "open,closed".
        if (filter.isOpenFilter()) statusFilters.add("open");
        if (filter.isAckFilter()) statusFilters.add("acknowledged");
        if (filter.isCloseFilter()) statusFilters.add("closed");
        if (filter.isArchivedFilter()) statusFilters.add("archived");
        sortFilter = filter.getSortFilter();
        keywords = filter.getKeywords();
    }

    public List<String> getStatusFilters() {
        return statusFilters;
    }

    public String getSortFilter() {
        return sortFilter;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Limits the query to the zones the app allows; an app without allowed zones limits nothing.
     */
    public void addDedicatedApp(DedicatedApp dedicatedApp) {
        zoneIds = dedicatedApp.getAllowedZoneIds();
    }

    public boolean checkIfDefault() {
        // Zone ids are not considered, so a filter that carries only a dedicated app's zones still
        // counts as default.
        return statusFilters.isEmpty() && "created_at".equals(sortFilter) && keywords.isEmpty();
    }

    /**
     * The query parameters: "status" (comma-separated) when statuses are chosen, "sort",
     * "search" when there are keywords and "zone_ids" (comma-separated) for a dedicated app.
     */
    public Map<String, String> get() {
        Map<String, String> params = new HashMap<>();
        if (!statusFilters.isEmpty()) {
            params.put("status", TextUtils.join(",", statusFilters));
        }
        params.put("sort", sortFilter);
        if (!keywords.isEmpty()) {
            params.put("search", keywords);
        }
        if (zoneIds != null && !zoneIds.isEmpty()) {
            // For example, zone ids 3 and 7 give "3,7".
            params.put("zone_ids", TextUtils.join(",", zoneIds));
        }
        return params;
    }
}
