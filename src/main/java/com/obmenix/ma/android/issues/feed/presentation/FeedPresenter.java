/*
 * Drives the feed screen: UI events call into FeedInteractor, which answers through the Callback
 * methods here, and those update the FeedView. Actions that reach the server show progress first,
 * and the callbacks that end a request hide it again. The page counter is the only state kept
 * between calls. loadIssues and continueIssueActionAfterLogin reset it to 1, loadMoreIssues
 * advances it, and onIssueListError steps it back.
 */
package com.obmenix.ma.android.issues.feed.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

import java.io.Serializable;
import java.util.List;

public class FeedPresenter extends BasePresenter<FeedView> implements FeedInteractor.Callback, Serializable {

    private FeedInteractor feedInteractor;
    private FeedView view;

    private int page = 1;

    public FeedPresenter(FeedInteractor feedInteractor, FeedView view) {
        this.feedInteractor = feedInteractor;
        this.view = view;
        // Registering here makes the presenter the interactor's callback before any method below
        // can start a request.
        feedInteractor.setCallback(this);
    }

    @Override
    public void setView(FeedView view) {

    }

    public void loadIssues() {
        page = 1;
        view.showProgress();
        feedInteractor.loadIssues(page, true);
    }

    public void loadMoreIssues() {
        // The page number advances before the request; onIssueListError gives it back if the load
        // fails, so the next load-more asks for the same page again.
        page++;
        feedInteractor.loadIssues(page, false);

    }

    public void flagIssue(int id, String flagReason) {
        view.showProgress();
        feedInteractor.flagIssue(id, flagReason);
    }

    //flagging issue may be constrained based on user type/auth status
    public void onFlagIssueClick(int resourceId){
        feedInteractor.onFlagIssueClick(resourceId);
    }

    public void voteIssue(Issue issue) {
        view.showProgress();
        feedInteractor.voteIssue(issue);
    }

    public void starIssue(Issue issue) {
        view.showProgress();
        feedInteractor.starIssue(issue);
    }

    public void changeIssueStatus(Issue issue, String status) {
        view.showProgress();
        feedInteractor.changeIssueStatus(issue, status);
    }

    public void continueIssueActionAfterLogin() {
        // Resetting to 1 matches the interactor, which reloads page 1 with refresh when the
        // replayed action fails.
        page = 1;
        view.showProgress();
        feedInteractor.continueComment();
    }

    //region Feed Callbacks

    @Override
    public void onCommentError(String e) {
        view.hideProgress();
        view.showError(e);
    }

    @Override
    public void onCommentModerated() {
        view.hideProgress();
        view.showCommentModeratedMessage();
    }

    @Override
    public void onIssueListError(RetrofitException e) {
        // Example: if loading page 3 fails, page returns to 2. If a first-page load fails, the
        // floor keeps page at 1 instead of 0.
        page = Math.max(1, page - 1);
        view.hideProgress();
        view.showError();
    }

    @Override
    public void onLoadIssuesSuccess(List<Issue> response, boolean refresh) {
        view.hideProgress();
        // Only an empty refresh shows the empty state. An empty load-more page goes to showIssues
        // with refresh false and hides the empty state.
        if(response.isEmpty() && refresh){
            view.showIssueEmptyState();
        }else{
            view.hideIssueEmptyState();
            view.showIssues(response, refresh);
        }
    }

    @Override
    public void onReportSuccess() {
        view.hideProgress();
        view.showFlagAcceptedMessage();
    }

    @Override
    public void onReportFailure() {
        view.hideProgress();
        view.showFlagDeclinedMessage();
    }

    @Override
    public void onLoginRequired(Comment c) {
        view.hideProgress();
        view.requireLogin(c);
    }

    @Override
    public void updateSelectedIssue(IssueActionResponse issue, String commentTopic, boolean loginFlow) {
        // The interactor has already sent any success notice before this call. loginFlow true, set
        // only for replayed actions, makes the view finish the login flow instead of refreshing
        // the issue. Progress is hidden last, after the view is updated.
        view.updateCurrentIssue(issue, commentTopic);
        if (!loginFlow) {
            view.refreshIssue();
        }else{
            view.onIssueActionAfterLogin();
        }
        view.hideProgress();
    }

    @Override
    public void onSuccessfulVoteAction() {
        view.showMessage(NoticeItem.VOTE());

    }

    @Override
    public void onSuccessfulRevokeVoteAction() {
        view.showMessage(NoticeItem.VOTE_REVOKED());
    }

    @Override
    public void onSuccessfulStarAction() {
        view.showMessage(NoticeItem.WATCH_SUCCESS());
    }

    @Override
    public void onSuccessfulTransitionAction() {
        view.showMessage(NoticeItem.CREATED());
    }

    @Override
    public void showShareSheet(Issue issue) {
        view.showShareSheet(issue);
    }

    @Override
    public void showLoginToFlagMessage() {
        view.showLoginToFlagMessage();
    }

    //endregion

    public void onShareIssueClick(Issue issue) {
        feedInteractor.onShareIssueClicked(issue);
    }

    @Override
    public void showFlagIssueDialog(int issueId) {
        view.showFlagIssueDialog(issueId);
    }

}
