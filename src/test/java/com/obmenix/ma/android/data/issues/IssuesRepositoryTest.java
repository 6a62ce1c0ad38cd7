package com.obmenix.ma.android.data.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.IssueFilter;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.Recorder;
import com.obmenix.ma.android.util.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The issue list and map queries: the issues place or the map bounds, with the saved filter. */
@RunWith(RobolectricTestRunner.class)
public class IssuesRepositoryTest extends AppHarness {

    private static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);

    private PlaceProvider places;
    private IssuesRepository issues;

    @Before
    public void setUp() throws Exception {
        places = app.getApplicationComponent().placeProvider();
        issues = Graph.get(app, IssuesRepository.class);
    }

    @Test
    public void listsIssuesNearTheIssuesPlaceNewestFirst() throws Exception {
        places.setIssuesPlace(new Place("Columbia", COLUMBIA));
        assertEquals("[106, 101, 104, 102, 103, 105]", ids(load(false)).toString());

        places.setIssuesPlace(new Place("Charleston", new LatLng(32.7765, -79.9311)));
        assertEquals("[]", ids(load(false)).toString());
    }

    @Test
    public void savedFilterLimitsStatusesKeywordsAndOrder() throws Exception {
        places.setIssuesPlace(new Place("Columbia", COLUMBIA));
        UserIssuesFilter chosen = new UserIssuesFilter();
        chosen.setOpenFilter(true);
        chosen.setAckFilter(true);
        chosen.setSortFilter("rating");
        SearchFilterRepository filters = Graph.get(app, SearchFilterRepository.class);
        filters.setSearchFilter(new IssueFilter(chosen));
        assertEquals("[104, 101, 102, 106]", ids(load(false)).toString());

        chosen.setKeywords("streetlight");
        filters.setSearchFilter(new IssueFilter(chosen));
        assertEquals("[102, 106]", ids(load(false)).toString());
    }

    @Test
    public void mapQueriesTheVisibleBoundsWithMarkerFieldsOnly() throws Exception {
        places.setIssuesPlace(new Place("Columbia", COLUMBIA));
        places.setBounds(LocationUtils.buildBounds(COLUMBIA, 500));
        List<IssueV2> found = load(true);
        // The map marks each issue and opens it by its id.
        assertEquals("[101, 102, 105]", ids(found).toString());
        assertEquals("Deep pothole in the right lane", found.get(0).getSummary());
        assertEquals("Open", found.get(0).getStatus());
        assertEquals(34.0012, found.get(0).getLat(), 1e-9);
        assertNull(found.get(0).getAddress());
    }

    @Test
    public void serverOutOfReachIsReportedAsFailure() throws Exception {
        places.setIssuesPlace(new Place("Columbia", COLUMBIA));
        server.shutdown();
        Recorder<IssuesRepository.IssuesLoadCallback> result = Recorder.of(IssuesRepository.IssuesLoadCallback.class);
        issues.loadIssues(1, true, result.callback);
        waitFor(() -> !result.calls().isEmpty());
        assertEquals(RetrofitException.Kind.NETWORK,
                ((RetrofitException) result.arg("onLoadIssueFailure", 0)).getKind());
    }

    private List<IssueV2> load(boolean map) throws Exception {
        Recorder<IssuesRepository.IssuesLoadCallback> result = Recorder.of(IssuesRepository.IssuesLoadCallback.class);
        if (map) {
            issues.loadMapIssues(1, true, result.callback);
        } else {
            issues.loadIssues(1, true, result.callback);
        }
        waitFor(() -> !result.calls().isEmpty());
        return result.arg("onLoadIssuesSuccess", 0);
    }

    private static List<Integer> ids(List<IssueV2> list) {
        List<Integer> ids = new ArrayList<>();
        for (IssueV2 issue : list) ids.add(issue.getId());
        return ids;
    }
}
