/*
 * Checks the issue filter stored by SearchFilterRepository in three cases. With nothing saved it
 * is the default and sends only a sort by creation time. A UserIssuesFilter from the filter screen
 * becomes a saved IssueFilter whose query map carries search, sort and status. Keywords count
 * toward IssueFilter's default check but not toward UserIssuesFilter's.
 */
package com.obmenix.ma.android.issues.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;
import com.obmenix.ma.android.objects.issue.IssueFilter;
import com.obmenix.ma.android.testing.Graph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

/** The saved issue filter: its default, what the filter screen saves and what a query sends. */
@RunWith(RobolectricTestRunner.class)
public class IssueFilterTest {

    private final MyApplication app = MyApplication.instance;

    @Test
    public void nothingSavedMeansTheDefaultFilter() throws Exception {
        IssueFilter saved = Graph.get(app, SearchFilterRepository.class).getSearchFilter();
        assertTrue(saved.checkIfDefault());
        assertEquals("{sort=created_at}", saved.get().toString());
        assertTrue(new UserIssuesFilter(saved).checkIfDefault());
    }

    @Test
    public void chosenFilterIsSavedAndSentAsQuery() throws Exception {
        UserIssuesFilter chosen = new UserIssuesFilter();
        chosen.setOpenFilter(true);
        chosen.setArchivedFilter(true);
        chosen.setSortFilter("distance");
        chosen.setKeywords("pothole");
        SearchFilterRepository filters = Graph.get(app, SearchFilterRepository.class);
        filters.setSearchFilter(new IssueFilter(chosen));

        IssueFilter saved = filters.getSearchFilter();
        assertFalse(saved.checkIfDefault());
        // Copying into a TreeMap sorts the keys, so the expected string doesn't depend on the
        // map's own order; the status value lists open before archived.
        assertEquals("{search=pothole, sort=distance, status=open,archived}", new TreeMap<>(saved.get()).toString());
        // The filter screen shows the saved choice again.
        assertEquals(chosen, new UserIssuesFilter(saved));
    }

    @Test
    public void keywordsAloneMakeTheSavedFilterActive() {
        UserIssuesFilter chosen = new UserIssuesFilter();
        chosen.setKeywords("graffiti");
        // The filter screen checks its search text apart from the filter itself.
        assertTrue(chosen.checkIfDefault());
        // Wrapped in IssueFilter, the same choice counts as active because of the keywords.
        assertFalse(new IssueFilter(chosen).checkIfDefault());

        chosen.setCloseFilter(true);
        chosen.setSortFilter("rating");
        // setDefaultFilter resets the status and sort choices but keeps the keywords, as the last
        // two checks show.
        chosen.setDefaultFilter();
        assertTrue(chosen.checkIfDefault());
        assertEquals("graffiti", chosen.getKeywords());
    }
}
