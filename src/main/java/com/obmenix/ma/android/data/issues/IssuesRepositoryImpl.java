/*
 * Loads pages of issues from the v2 service, with one request shape for the list and a lighter one
 * for the map. Each load reads the current search filter, adds the dedicated app, then picks a
 * bounding-box query when the place provider has bounds and a centre-point query otherwise.
 * createParams merges the filter with the page number. The issue list and the caller's refresh
 * flag go to the callback, and destroy cancels the latest call of each kind.
 */
package com.obmenix.ma.android.data.issues;

import android.content.Context;

import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.DedicatedApp;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;
import com.obmenix.ma.android.objects.issue.IssueFilter;
import com.obmenix.ma.android.providers.PlaceProvider;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class IssuesRepositoryImpl implements IssuesRepository {

    private static final String PAGE_URL_KEY = "page";

    /**
     * List and map loads keep separate call fields, so both can be in flight and both can be
     * cancelled by destroy; each new load of a kind replaces that kind's field.
     */
    private Call<IssuesResponse> getIssuesCall;
    private Call<IssuesResponse> getMapIssuesCall;
    private PlaceProvider placeProvider;
    private Retrofit retrofit;
    private SCFServiceV2 scfServiceV2;
    private SearchFilterRepository searchFilterRepository;
    private DedicatedApp dedicatedApp;
    private Context context;

    public IssuesRepositoryImpl(PlaceProvider placeProvider, Retrofit retrofit, SCFServiceV2 scfServiceV2,
                                Context context, SearchFilterRepository searchFilterRepository, DedicatedApp dedicatedApp) {
        this.placeProvider = placeProvider;
        this.retrofit = retrofit;
        this.scfServiceV2 = scfServiceV2;
        this.context = context;
        this.dedicatedApp = dedicatedApp;
        this.searchFilterRepository = searchFilterRepository;
    }

    @Override
    public void loadIssues(int page, final boolean refreshIssues, final IssuesLoadCallback callback) {
        // The filter is read from the search filter repository on every load, so changes to the
        // stored filter apply to the next page request.
        IssueFilter issueFilter = searchFilterRepository.getSearchFilter();
        issueFilter.addDedicatedApp(dedicatedApp);
        // List requests ask for 20 issues per page and send no sparse field list.
        getIssuesCall = buildIssueCall(page, issueFilter, 20);
        getIssuesCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {

            @Override
            public void onResponse(RetrofitResult<IssuesResponse> result) {
                // refreshIssues plays no part in the request; it is only handed back unchanged
                // with the issues.
                if (result.isSuccessful())
                    callback.onLoadIssuesSuccess(result.getResponseBody().getIssues(), refreshIssues);
                else
                    callback.onLoadIssueFailure(result.getException());
            }

            @Override
            public void onFailure(RetrofitResult<IssuesResponse> error) {
                callback.onLoadIssueFailure(error.getException());
            }
        });
    }

    @Override
    public void loadMapIssues(int page, final boolean refreshIssues, final IssuesLoadCallback callback) {
        IssueFilter issueFilter = searchFilterRepository.getSearchFilter();
        issueFilter.addDedicatedApp(dedicatedApp);
        // Map requests ask for 40 issues per page but restrict each issue to the sparse fields
        // named in buildSparseIssueCall.
        getMapIssuesCall = buildSparseIssueCall(page, issueFilter, 40);
        getMapIssuesCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {

            @Override
            public void onResponse(RetrofitResult<IssuesResponse> result) {
                if (result.isSuccessful())
                    callback.onLoadIssuesSuccess(result.getResponseBody().getIssues(), refreshIssues);
                else
                    callback.onLoadIssueFailure(result.getException());
            }

            @Override
            public void onFailure(RetrofitResult<IssuesResponse> error) {
                callback.onLoadIssueFailure(error.getException());
            }
        });
    }

    private Call<IssuesResponse> buildSparseIssueCall(int page, IssueFilter issueFilter, int per_page) {
        Call<IssuesResponse> call;
        LatLngBounds bounds = placeProvider.getBounds();
        // Comma-separated field list that limits each returned issue to position, summary and
        // status.
        String sparseParam = "lat,lng,summary,status";

        // With bounds, the box is sent as southwest latitude and longitude, then northeast
        // latitude and longitude, e.g. SW (50.0, 10.0) and NE (51.0, 11.0) give "50.0", "10.0",
        // "51.0", "11.0".
        if (bounds != null) {
            call = scfServiceV2.issuesListInBoundsSparse(createParams(issueFilter, page),
                    sparseParam, String.valueOf(bounds.southwest.latitude), String.valueOf(bounds.southwest.longitude),
                    String.valueOf(bounds.northeast.latitude), String.valueOf(bounds.northeast.longitude), per_page);
        } else {
            // Without bounds, the centre comes from the place stored under Key.Issues, looked up
            // once for latitude and again for longitude.
            call = scfServiceV2.issuesListSparse(createParams(issueFilter, page), sparseParam,
                    String.valueOf(placeProvider.getPlace(PlaceProvider.Key.Issues).getPlaceLat()),
                    String.valueOf(placeProvider.getPlace(PlaceProvider.Key.Issues).getPlaceLng()), per_page);
        }
        return call;
    }

    private Call<IssuesResponse> buildIssueCall(int page, IssueFilter issueFilter, int per_page) {
        Call<IssuesResponse> call;
        LatLngBounds bounds = placeProvider.getBounds();
        if (bounds != null) {
            call = scfServiceV2.issuesListInBounds(createParams(issueFilter, page),
                    String.valueOf(bounds.southwest.latitude), String.valueOf(bounds.southwest.longitude),
                    String.valueOf(bounds.northeast.latitude), String.valueOf(bounds.northeast.longitude), per_page);
        } else {
            // Without bounds, the centre comes from getIssuesPlace, which is a different provider
            // method from the one the sparse request uses.
            call = scfServiceV2.issuesList(
                    createParams(issueFilter, page),
                    String.valueOf(placeProvider.getIssuesPlace().getPlaceLat()),
                    String.valueOf(placeProvider.getIssuesPlace().getPlaceLng()), per_page);
        }
        return call;
    }

    private Map<String, String> createParams(IssueFilter issueFilter, int page) {
        // A new map is filled for each request, so adding the page entry never changes the map the
        // filter returned.
        Map<String, String> params = new HashMap<>();
        params.putAll(issueFilter.get());
        // The page is written last and overrides any "page" entry from the filter, e.g. filter
        // {status=open} with page 3 gives {status=open, page=3}.
        params.put(PAGE_URL_KEY, String.valueOf(page));
        return params;
    }

    @Override
    public void destroy() {
        // Only the latest list and map calls are cancelled; each is null-checked because that kind
        // of load may never have run.
        if (getIssuesCall != null) getIssuesCall.cancel();
        if (getMapIssuesCall != null) getMapIssuesCall.cancel();
    }
}
