/*
 * Shows the signed-in user's issues in a RecyclerView with pull-to-refresh and endless scrolling,
 * and opens the detail screen when an item is tapped. On attach, a Dagger subcomponent injects the
 * presenter, which receives this fragment as its view, and onViewCreated then asks for the first
 * page. The fragment owns issueList, which the adapter displays, and tracks page and
 * loadedAllIssues, which are both saved across recreation. Paging adds a null placeholder row that
 * showMoreIssues removes when the next page arrives; an empty page stops paging until a refresh
 * resets the counters.
 */
package com.obmenix.ma.android.userissues.presentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.adapters.EndlessScrollListener;
import com.obmenix.ma.android.adapters.UserIssuesAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment containing the list of user issues(reports).
 */
public class UserIssuesFrag extends BaseFrag
        implements UserIssuesAdapter.OnIssueItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnLoadMoreListener, UserIssuesView {

    /**
     * Bundle keys for the paging state written in onSaveInstanceState and read back in
     * restoreState.
     */
    private static final String STATE_LOADED_ALL_ISSUES = ":State:LoadedAllIssues:Boolean";
    private static final String STATE_PAGE = ":State:Page:Integer";
    private static final int FIRST_PAGE = 1;
    @Inject
    UserIssuesPresenter presenter;
    @BindView(R.id.list)
    RecyclerView myReportsRV;
    @BindView(R.id.no_content_view)
    TextView noContentView;
    @BindView(R.id.my_list_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private UserIssuesAdapter adapter;
    /**
     * Passed by reference to the adapter, so its contents are changed in place and the field is
     * never reassigned.
     */
    private List<Issue> issueList = new ArrayList<>();
    /**
     * Number of the last page requested; 1 matches the page the interactor always loads first.
     */
    private int page = FIRST_PAGE;
    private boolean loadedAllIssues = false;

    public static UserIssuesFrag newInstance() {
        return new UserIssuesFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to come before presenter.setView below, because presenter stays null until
        // it is injected.
        application().getNetworkComponent().plus(new UserIssuesFragmentModule()).inject(this);
        super.onAttach(context);
        presenter.setView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupRefreshLayout();
        // A fresh start invalidates the repository cache; after recreation from saved state the
        // cache is kept and the first page is loaded again.
        presenter.loadIssues(savedInstanceState == null);
    }

    private void restoreState(Bundle savedInstanceState) {
        page = savedInstanceState.getInt(STATE_PAGE);
        loadedAllIssues = savedInstanceState.getBoolean(STATE_LOADED_ALL_ISSUES);
    }

    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.scf_blue3, R.color.scf_logo_blue_lighten_20);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
        outState.putBoolean(STATE_LOADED_ALL_ISSUES, loadedAllIssues);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        myReportsRV.setLayoutManager(layoutManager);
        myReportsRV.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.gray_list_divider, true, false));

        myReportsRV.setHasFixedSize(true);
        // issueList is handed over by reference, so later in-place changes show after
        // notifyDataSetChanged.
        adapter = new UserIssuesAdapter(issueList, this, this);
        myReportsRV.setAdapter(adapter);
    }

    private void showIssueListEmptyState() {
        myReportsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setText(R.string.my_report_list_no_content);
    }

    @Override
    public void onIssueItemClicked(Issue issue) {
        IssueDetailActivity.startActivity(getContext(), issue);
    }

    @Override
    public void onRefresh() {
        noContentView.setVisibility(View.GONE);
        myReportsRV.setVisibility(View.VISIBLE);
        // Resets paging so that scrolling starts again from page 2 and an earlier empty page no
        // longer blocks loading.
        page = FIRST_PAGE;
        loadedAllIssues = false;
        presenter.loadIssues(true);
    }

    @Override
    public void onLoadMore() {
        // Example: after the first load page is 1; the first scroll to the end sets it to 2, adds
        // a null placeholder row and requests page 2. Once a page comes back empty,
        // loadedAllIssues stops further requests.
        if (!loadedAllIssues) {
            page++;
            adapter.addItem(null);
            presenter.loadMoreIssues(page);
        }
    }

    @Override
    protected void showProgressBar() {
        // The full-screen progress appears only for first-page loads that a swipe did not start;
        // swipe refreshes use the swipe indicator and later pages use the placeholder row.
        if (!swipeRefreshLayout.isRefreshing() && page == FIRST_PAGE) {
            super.showProgressBar();
        }
    }

    @Override
    protected void hideProgressBar() {
        super.hideProgressBar();
        // Also stops the swipe indicator, so any finished load ends a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showIssues(List<Issue> issues) {
        adapter.setLoaded();
        // Replaces the whole list in place, so a refresh drops earlier pages; an empty result
        // switches to the no-content text.
        issueList.clear();
        issueList.addAll(issues);
        adapter.notifyDataSetChanged();
        if (issueList.isEmpty()) {
            showIssueListEmptyState();
        } else {
            showList();
        }
    }

    @Override
    public void showMoreIssues(List<Issue> issues) {
        adapter.setLoaded();
        // Removes the row at the last index of issueList, the end where onLoadMore put its null
        // row; with 20 issues plus that row, index 20 is removed before the new page is appended.
        adapter.removeItem(issueList.size() - 1);
        if (!issues.isEmpty()) {
            issueList.addAll(issues);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page marks the end: onLoadMore then does nothing until onRefresh clears the
            // flag.
            loadedAllIssues = true;
        }
        if (issueList.isEmpty()) {
            showIssueListEmptyState();
        } else {
            showList();
        }
    }

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    @Override
    public void showError(String message) {
        // Both the list and the empty text are hidden, which leaves only the snackbar, and its
        // retry action runs onRefresh.
        myReportsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
        retrySnackbar();
    }

    public void showList() {
        myReportsRV.setVisibility(View.VISIBLE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
    }

    private void retrySnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until its action is used or it is
        // dismissed.
        Snackbar.make(swipeRefreshLayout, R.string.err_cant_load_list, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                }).show();
    }
}
