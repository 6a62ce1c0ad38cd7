/*
 * Shows a paged, pull-to-refresh list of comments and acts as the view for a
 * UserCommentsPresenter. Dependencies are injected in onAttach, the list and refresh layout are
 * set up in onViewCreated, and then the presenter is asked to load. Results come back through
 * showComments, showMoreComments or showError. The page counter and loadedAllComments flag are
 * shared by onRefresh, onLoadMore, showProgressBar and onGetCommentsSuccess, and they survive
 * recreation through the saved instance state. Loading more appends a null placeholder row, which
 * showMoreComments removes before adding the new page.
 */
package com.obmenix.ma.android.fragments;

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
import com.obmenix.ma.android.adapters.MyCommentsAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsView;
import com.obmenix.ma.android.util.IssueUri;
import com.obmenix.ma.android.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class UserCommentsFragment extends BaseFrag implements
        MyCommentsAdapter.OnCommentItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnLoadMoreListener,
        UserCommentsView {

    /**
     * Bundle keys for the current page number and for whether paging has reached the end.
     */
    private static final String STATE_PAGE = ":State:Page:Integer";
    private static final String STATE_LOADED_ALL_COMMENTS = ":State:LoadedAllComments:Boolean";

    /**
     * Set through the subcomponent that onAttach builds from a UserCommentsFragmentModule holding
     * this fragment.
     */
    @Inject UserCommentsPresenter userCommentsPresenter;

    @Inject SCFServiceV2 scfServiceV2;
    @Inject Retrofit retrofit;

    /**
     * Handed to the adapter in setupRecyclerView; every change to it in onGetCommentsSuccess is
     * followed by the matching adapter notify call.
     */
    private ArrayList<CommentV2> commentList = new ArrayList<>();
    private MyCommentsAdapter adapter;
    /**
     * 1-based number of the last page requested: onLoadMore increments it before asking, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a load-more returns an empty page, which stops further onLoadMore requests until a
     * refresh clears it.
     */
    private boolean loadedAllComments = false;

    @BindView(R.id.list) RecyclerView myCommentsRV;
    @BindView(R.id.no_content_view) TextView noContentView;
    @BindView(R.id.my_list_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;


    public static UserCommentsFragment newInstance() {
        return new UserCommentsFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injects the presenter, service, Retrofit and the BaseFrag fields before super.onAttach
        // runs.
        application().getNetworkComponent().plus(new UserCommentsFragmentModule(this)).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, page and loadedAllComments are restored so paging continues where it
        // stopped.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();

        setupRefreshLayout();

        // Only do a refresh of the list upon first time creation, not recreated
        userCommentsPresenter.loadComments(savedInstanceState == null);
    }

    private void restoreState(Bundle savedInstanceState) {
        page = savedInstanceState.getInt(STATE_PAGE);
        loadedAllComments = savedInstanceState.getBoolean(STATE_LOADED_ALL_COMMENTS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
        outState.putBoolean(STATE_LOADED_ALL_COMMENTS, loadedAllComments);
    }

    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.scf_blue3,
                R.color.scf_logo_blue_lighten_20);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        myCommentsRV.setLayoutManager(layoutManager);

        myCommentsRV.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.gray_list_divider, true, false));

        myCommentsRV.setHasFixedSize(true);

        // The fragment is passed twice, once for each of the adapter listener interfaces it
        // implements.
        adapter = new MyCommentsAdapter(commentList, this, this);
        myCommentsRV.setAdapter(adapter);
    }

    @Override
    public void onMyCommentItemClick(CommentV2 comment) {
        // The issue id is parsed from the comment's issue URL, and the detail screen is started
        // for a result under REQUEST_ISSUE_DETAIL.
        int issueId = new IssueUri().getId(comment.getIssueUrl());
        IssueDetailActivity.startActivityForResult(this, issueId, RequestCodes.REQUEST_ISSUE_DETAIL);
    }

    @Override
    public void onRefresh() {
        noContentView.setVisibility(View.GONE);
        myCommentsRV.setVisibility(View.VISIBLE);
        page = 1;
        loadedAllComments = false;
        userCommentsPresenter.loadComments(true);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, page becomes 3, a null loading row is appended
        // and page 3 is requested. Once loadedAllComments is set, nothing happens.
        if (!loadedAllComments) {
            page++;
            adapter.addItem(null);
            userCommentsPresenter.loadMoreComments(page);
        }
    }

    /**
     * Because of the page check, the full progress bar appears only for the first page; later
     * pages rely on the placeholder row instead.
     */
    @Override
    protected void showProgressBar() {
        // Prevent the progress bar from showing if we are refreshing a result that is taking a long time
        if (!swipeRefreshLayout.isRefreshing() && page == 1) {
            super.showProgressBar();
        }
    }

    @Override
    protected void hideProgressBar() {
        super.hideProgressBar();
        // Also stops the swipe-refresh spinner, so every path that hides progress ends a
        // pull-to-refresh as well.
        swipeRefreshLayout.setRefreshing(false);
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
    public void showComments(List<CommentV2> comments) {
        // A first-page or refresh result replaces the whole list.
        onGetCommentsSuccess(comments, false);
    }

    @Override
    public void showMoreComments(List<CommentV2> comments) {
        // Drops the null placeholder row added in onLoadMore, which is expected to be the last
        // item, before appending the new page.
        adapter.removeItem(adapter.getItemCount() - 1);
        onGetCommentsSuccess(comments, true);
    }

    @Override
    public void showError(String error) {
        myCommentsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
        retrySnackbar();
    }

    private void retrySnackbar() {
        Snackbar.make(swipeRefreshLayout, R.string.err_cant_load_comments, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                }).show();
    }

    public void showList() {
        myCommentsRV.setVisibility(View.VISIBLE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
    }

    /**
     * Example: with 20 comments shown, a load-more that returns 10 inserts items 20 to 29. A
     * load-more that returns none sets loadedAllComments and leaves the list unchanged. A
     * non-load-more call clears the list first, and if the result is empty the no-content text is
     * shown.
     */
    private void onGetCommentsSuccess(List<CommentV2> comments, boolean isLoadingMore) {
        adapter.setLoaded();
        if (!isLoadingMore) {
            commentList.clear();
            // The clear is announced before the insert below, so that inserted range starts at 0.
            adapter.notifyDataSetChanged();
        }
        else if(comments.isEmpty()) {
            loadedAllComments = true;
        }

        if (!comments.isEmpty()) {
            int currentCount = commentList.size();
            commentList.addAll(comments);
            adapter.notifyItemRangeInserted(currentCount, comments.size());
        }

        if (commentList.isEmpty()) {
            onNoContent();

        } else {
            showList();
        }
    }

    /**
     * Only the empty view is changed here; the list's visibility is left as it was.
     */
    private void onNoContent() {
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setText(R.string.my_comment_list_no_content);
        hideProgressBar();
    }
}
