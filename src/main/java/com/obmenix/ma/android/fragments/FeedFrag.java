package com.obmenix.ma.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.adapters.EndlessScrollListener;
import com.obmenix.ma.android.adapters.IssueCardAdapter;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.PermissionsManager;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.dagger.feed.FeedFragmentModule;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.dialogs.ErrorDialog;
import com.obmenix.ma.android.dialogs.FlagDialog;
import com.obmenix.ma.android.dialogs.StatusSpinnerFactory;
import com.obmenix.ma.android.fragments.interfaces.IssueClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnIssueShareClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnIssueStarClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnMoreMenuClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnMoreMenuItemClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnStatusChangeListener;
import com.obmenix.ma.android.fragments.interfaces.VoteClickListener;
import com.obmenix.ma.android.issues.feed.presentation.FeedPresenter;
import com.obmenix.ma.android.issues.feed.presentation.FeedView;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.social.ShareBottomSheetDialog;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The issue list: issue cards around the issues place (or inside the map's visible bounds when
 * the map has set them), paged on scroll, refreshed by pulling, with the card actions vote,
 * follow, status change, flag and share. An action that needs a signed-in user opens the login
 * screen and is resumed when the login succeeds.
 */
public class FeedFrag extends BaseFrag implements FeedView,
        IssueClickListener, VoteClickListener, OnIssueStarClickListener, OnStatusChangeListener,
        OnIssueShareClickListener, OnMoreMenuClickListener, OnMoreMenuItemClickListener,
        EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        FlagDialog.ActionsListener, ShareBottomSheetDialog.ActionsListener {

    /**
     * Only this request code is handled here. Every other result is passed on to the base class.
     */
    private static final int REQUEST_LOGIN = 1805;
    /**
     * This tag names the flag dialog in the child fragment manager.
     */
    private static final String FLAG_DIALOG_TAG = "FeedFrag:FlagDialog";
    private static final String FLAG_RESOURCE_TYPE = "Issue";
    /**
     * The issue link is appended URL-encoded as the u parameter (see facebookShareIntent).
     */
    private static final String FACEBOOK_SHARER_URL = "https://www.facebook.com/sharer/sharer.php?u=";

    @Inject PermissionsManager mPermissionsManager;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject PlaceProvider placeProvider;
    @Inject FeedPresenter feedPresenter;
    @Inject AuthManagerHelper authManager;
    @Inject ShareIntentService shareIntentService;

    @BindView(R.id.feed_list) RecyclerView feedRV;
    @BindView(R.id.feed_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private IssueCardAdapter adapter;

    /**
     * The issue of the last card action; its card is updated once the action is done.
     */
    private Issue selectedIssue;

    /**
     * The map bounds the shown first page was loaded with (null: around the issues place).
     */
    private LatLngBounds loadedBounds;

    /**
     * Set once a further page comes back empty; cleared by every first-page load.
     */
    private boolean loadedAllIssues;

    /**
     * This is the one pending single-issue fetch. A newer card action cancels it, and leaving the
     * view cancels it too, so its callback never touches a destroyed list.
     */
    private Call<IssueV2> issueCall;

    public static FeedFrag newInstance() {
        return new FeedFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the base fields are set before any base-class
        // code runs during attach.
        application().getNetworkComponent().plus(new FeedFragmentModule(this)).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_feed, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment fills all seven listener roles of the card adapter.
        adapter = new IssueCardAdapter(this, this, this, this, this, this, this);
        feedRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        feedRV.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.scf_blue3, R.color.scf_logo_blue_lighten_20);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The first page is loaded each time the view is created, including when it comes back
        // from the back stack.
        loadIssues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have signed in or out meanwhile.
        adapter.setCanChangeStatus(authManager.userCanAcknowledge());
    }

    @Override
    public void onDestroyView() {
        // A cancelled call reports to onFailure, which changes nothing.
        if (issueCall != null) {
            issueCall.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Coming back into view after the map was shown: the map may have moved its bounds, which
     * the list follows.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bounds are compared by reference. Any bounds object other than the one loaded with
        // reloads, even one with equal corners. Null on both sides means no reload.
        if (!hidden && placeProvider.getBounds() != loadedBounds) {
            reloadIssues();
        }
    }

    /**
     * Loads the first page again, e.g. after the filter or the issues place changed.
     */
    public void reloadIssues() {
        // This leaves the error state that showError set, before loading again.
        setFragState(FragState.ACTIVE);
        loadIssues();
    }

    private void loadIssues() {
        // The bounds are noted before the request, so onHiddenChanged compares against what was
        // asked for, not what came back.
        loadedBounds = placeProvider.getBounds();
        // A new first page can have further pages again.
        loadedAllIssues = false;
        feedPresenter.loadIssues();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // The action saved before the login is sent now.
                feedPresenter.continueIssueActionAfterLogin();
            } else {
                showSnackbar(R.string.err_authentication_failure, Snackbar.LENGTH_LONG);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //////////////////////////// List ////////////////////////////

    @Override
    public void onRefresh() {
        loadIssues();
    }

    /**
     * A loading row is added at the end; showIssues or showError removes it.
     */
    @Override
    public void onLoadMore() {
        // Paging stops once a further page came back empty. It also never starts on a list without
        // issues, such as one showing only the empty notice.
        if (!loadedAllIssues && adapter.hasIssues()) {
            adapter.showLoadingFooter();
            feedPresenter.loadMoreIssues();
        }
    }

    //////////////////////////// FeedView ////////////////////////////

    /**
     * The full-screen spinner is skipped during pull-to-refresh, which shows its own.
     */
    @Override
    public void showProgress() {
        // isRefreshing is true only while a pull is in progress, so loads started otherwise show
        // the full-screen spinner.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgressBar();
        }
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
        // The pull indicator is stopped here in every case, whether the load succeeded or failed.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The list could not be loaded: the error panel covers the list and its retry loads the first
     * page again (the presenter has given a failed further page back, so a further load asks for
     * it again).
     */
    @Override
    public void showError() {
        adapter.setLoaded();
        adapter.removeLoadingFooter();
        new ErrorDialog(getErrorView()).showErrorPanel(R.string.err_cant_load_list, new Runnable() {
            @Override
            public void run() {
                reloadIssues();
            }
        });
        setFragState(FragState.ERROR);
    }

    /**
     * An issue action failed; its cards stay as they were.
     */
    @Override
    public void showError(String s) {
        Snackbar.make(rootFrag, s, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showIssues(List<Issue> response, boolean refresh) {
        adapter.setLoaded();
        // A first page replaces the list and scrolls to its top, so a refresh never leaves the
        // user partway down old cards.
        if (refresh) {
            adapter.setIssues(response);
            feedRV.scrollToPosition(0);
        } else {
            adapter.removeLoadingFooter();
            // An empty further page ends paging until the next first-page load; nothing is added.
            if (response.isEmpty()) {
                loadedAllIssues = true;
            } else {
                adapter.addIssues(response);
            }
        }
    }

    @Override
    public void showFlagAcceptedMessage() {
        Snackbar.make(rootFrag, R.string.feed_flag_accepted, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showFlagDeclinedMessage() {
        Snackbar.make(rootFrag, R.string.feed_flag_declined, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The action is already saved as pending; it is sent when the login comes back with
     * RESULT_OK (see onActivityResult).
     */
    @Override
    public void requireLogin(Comment c) {
        startActivityForResult(new Intent(getContext(), LoginActivity.class), REQUEST_LOGIN);
    }

    /**
     * Fetches the acted-on issue again, so its card shows the new vote, follow and status state.
     */
    @Override
    public void updateCurrentIssue(IssueActionResponse issue, String commentTopic) {
        // Without a card action since this fragment was created, there is no card to update.
        if (selectedIssue == null) {
            return;
        }
        // Only the latest action's fetch may update a card. An older answer arriving later cannot
        // overwrite a newer state.
        if (issueCall != null) {
            issueCall.cancel();
        }
        // The id is read when the fetch starts, so a later card action does not change which issue
        // this call fetches.
        issueCall = scfServiceV2.getIssue(selectedIssue.getId());
        issueCall.enqueue(new Callback<IssueV2>() {
            @Override
            public void onResponse(Call<IssueV2> call, Response<IssueV2> response) {
                // A failed status or empty body leaves the card as it was.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.replaceIssue(Issue.fromIssue2(response.body()));
                }
            }

            @Override
            public void onFailure(Call<IssueV2> call, Throwable t) {
                // The card keeps its earlier state; the next refresh of the list updates it.
            }
        });
    }

    /**
     * After a login the whole list is loaded again: votes, follows and allowed actions belong to
     * the signed-in user.
     */
    @Override
    public void onIssueActionAfterLogin() {
        adapter.setCanChangeStatus(authManager.userCanAcknowledge());
        // A full first-page load also resets paging and the loaded bounds.
        loadIssues();
    }

    @Override
    public void refreshIssue() {
        // A list without a card action since this fragment was created is left as it is.
        if (selectedIssue != null) {
            adapter.refreshIssue(selectedIssue.getId());
        }
    }

    @Override
    public void showCommentModeratedMessage() {
        Snackbar.make(rootFrag, R.string.rpt_notice_comment_accepted_body, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(NoticeItem noticeItem) {
        Snackbar.make(rootFrag, noticeItem.getTitle(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showShareSheet(Issue issue) {
        ShareBottomSheetDialog shareSheet = new ShareBottomSheetDialog(getContext(), issue, shareIntentService, this);
        shareSheet.initView();
        shareSheet.show();
    }

    /**
     * Shown as a child, because the dialog reports to its parent fragment.
     */
    @Override
    public void showFlagIssueDialog(int id) {
        FlagDialog.newInstance(FLAG_RESOURCE_TYPE, id).show(getChildFragmentManager(), FLAG_DIALOG_TAG);
    }

    @Override
    public void showLoginToFlagMessage() {
        Snackbar.make(rootFrag, R.string.feed_login_to_flag, Snackbar.LENGTH_LONG).show();
    }

    /**
     * No issue matches: a notice is the only row. Its button leads to the report screen when the
     * host offers one.
     */
    @Override
    public void showIssueEmptyState() {
        adapter.setLoaded();
        NoticeItem notice = NoticeItem.NO_ISSUES();
        // A host without this interface still gets the notice, but its button does nothing.
        if (getActivity() instanceof BoardsFragment.OnBoardsInteractionListener) {
            final BoardsFragment.OnBoardsInteractionListener host = (BoardsFragment.OnBoardsInteractionListener) getActivity();
            notice.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.showReport();
                }
            });
        }
        adapter.showNotice(notice);
    }

    @Override
    public void hideIssueEmptyState() {
        adapter.removeNotices();
    }

    //////////////////////////// Card actions ////////////////////////////

    @Override
    public void onIssueClick(Issue issue, int pos) {
        IssueDetailActivity.startActivity(getContext(), issue);
    }

    @Override
    public void onVoteClick(Issue issue, int pos) {
        // The issue is noted before the presenter runs, so updateCurrentIssue and refreshIssue
        // know which card to update.
        selectedIssue = issue;
        feedPresenter.voteIssue(issue);
    }

    @Override
    public void onIssueStarClick(Issue issue, int pos) {
        selectedIssue = issue;
        feedPresenter.starIssue(issue);
    }

    /**
     * Offers the statuses the issue can move to; picking one other than oldStatus changes it.
     */
    @Override
    public void onStatusChange(Issue editedIssue, final String oldStatus, int pos) {
        Spinner statusSpinner = new StatusSpinnerFactory().buildSpinner(editedIssue, getContext());
        // A null spinner means there are no statuses to offer, so no dialog is shown.
        if (statusSpinner == null) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.dtl_status_label)
                .setView(statusSpinner)
                .setNegativeButton(R.string.alert_cancel, null)
                .create();
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String status = (String) parent.getItemAtPosition(position);
                // The spinner starts on the current status, which is no change.
                if (!status.equals(oldStatus)) {
                    // The spinner carries the issue under R.id.tag_issue. That issue, not
                    // editedIssue, is what is changed.
                    Issue issue = (Issue) parent.getTag(R.id.tag_issue);
                    // The dialog closes before the change is sent, so one status is picked per
                    // dialog.
                    dialog.dismiss();
                    selectedIssue = issue;
                    feedPresenter.changeIssueStatus(issue, status);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dialog.show();
    }

    @Override
    public void onIssueShareClick(Issue issue) {
        feedPresenter.onShareIssueClick(issue);
    }

    @Override
    public void onMoreMenuClick(View v, final Issue issue) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.menu_issue_card);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMoreMenuItemClick(item, issue);
                // Returning true marks the click as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onMoreMenuItemClick(MenuItem menuItem, Issue issue) {
        // Other menu items are ignored.
        if (menuItem.getItemId() == R.id.menu_flag_issue) {
            feedPresenter.onFlagIssueClick(issue.getId());
        }
    }

    //////////////////////////// Dialog callbacks ////////////////////////////

    @Override
    public void onIssueReport(int id, String message) {
        feedPresenter.flagIssue(id, message);
    }

    @Override
    public void onFacebookShare(Issue item) {
        startActivity(facebookShareIntent(shareIntentService, item));
    }

    /**
     * Opens the Facebook share page for the issue's link in the browser; IssueDetailsFrag shares
     * the same way.
     */
    static Intent facebookShareIntent(ShareIntentService shareIntentService, Issue item) {
        // The link is the same one that the share intent gives other targets. Uri.encode keeps its
        // own ? and & inside the u parameter, e.g. "a?b&c" becomes "a%3Fb%26c".
        String link = shareIntentService.shareIntentFor(item).getStringExtra(Intent.EXTRA_TEXT);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_SHARER_URL + Uri.encode(link)));
    }
}
