/*
 * Connects the issue detail view to the interactor. Actions that wait for a result call
 * showProgress and then forward to the interactor, and each interactor callback becomes one or
 * more view calls. Result paths hide the progress, and for a successful action that happens in
 * updateSelectedIssue, which follows the topic message. The presenter registers itself as the
 * interactor's callback on construction, and the view given then is the one every call uses.
 */
package com.obmenix.ma.android.issue.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.issue.domain.IssueDetailInteractor;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

/**
 * Presenter for the issue detail screen; it forwards the actions on the issue to the interactor
 * and the outcomes to the view.
 */
public class IssueDetailPresenter extends BasePresenter<IssueDetailView> implements IssueDetailInteractor.Callback {

    private IssueDetailInteractor issueDetailInteractor;
    private IssueDetailView view;

    public IssueDetailPresenter(IssueDetailInteractor interactor, IssueDetailView view) {
        this.issueDetailInteractor = interactor;
        this.view = view;
        // From here on, every interactor result arrives at this presenter's callback methods.
        interactor.setCallback(this);
    }

    @Override
    public void setView(IssueDetailView view) {

    }

    public void flagIssue(int id, String flagReason) {
        // The progress is hidden by onReportSuccess, onReportFailure or onCommentError, depending
        // on the repository's answer.
        view.showProgress();
        issueDetailInteractor.flagIssue(id, flagReason);
    }

    //flagging issue may be constrained based on user type/auth status
    public void onFlagIssueClick(int resourceId) {
        issueDetailInteractor.onFlagIssueClick(resourceId);
    }

    public void voteIssue(Issue issue) {
        // The progress ends in updateSelectedIssue, onCommentModerated, onCommentError, or in
        // onLoginRequired when the user is signed out.
        view.showProgress();
        issueDetailInteractor.voteIssue(issue);
    }

    public void starIssue(Issue issue) {
        view.showProgress();
        issueDetailInteractor.starIssue(issue);
    }

    public void changeIssueStatus(Issue issue, String status) {
        view.showProgress();
        issueDetailInteractor.changeIssueStatus(issue, status);
    }

    public void postComment(Comment comment) {
        // No progress is shown here, because a plain comment comes straight back through
        // uploadComment and its upload result arrives elsewhere.
        issueDetailInteractor.postComment(comment);
    }

    public void continueIssueActionAfterLogin() {
        // The progress ends in updateSelectedIssue, onCommentModerated, onLoginFlowDone or
        // uploadComment, depending on what was pending.
        view.showProgress();
        issueDetailInteractor.continueComment();
    }

    public void onShareIssueClick(Issue issue) {
        issueDetailInteractor.onShareIssueClicked(issue);
    }

    //region Interactor Callbacks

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
        // After a login-resumed action the whole issue is shown anew for the signed-in user.
        if (!loginFlow) {
            // For a direct action, only the changed issue is shown; for example, after a vote the
            // view gets the response with the vote topic.
            view.updateCurrentIssue(issue, commentTopic);
        } else {
            view.onIssueActionAfterLogin();
        }
        view.hideProgress();
    }

    @Override
    public void onLoginFlowDone() {
        view.onIssueActionAfterLogin();
        view.hideProgress();
    }

    @Override
    public void onSuccessfulVoteAction() {
        // Only a vote uses showVoteMessage; revoke, watch and transition results use the plain
        // showMessage.
        view.showVoteMessage(NoticeItem.VOTE());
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
        // All three transitions (acknowledged, close and reopened) show the same notice.
        view.showMessage(NoticeItem.CREATED());
    }

    @Override
    public void uploadComment(Comment comment) {
        // The progress is hidden here because the upload's outcome does not come back through this
        // presenter.
        view.hideProgress();
        view.uploadComment(comment);
    }

    @Override
    public void showShareSheet(Issue issue) {
        view.showShareSheet(issue);
    }

    @Override
    public void showLoginToFlagMessage() {
        view.showLoginToFlagMessage();
    }

    @Override
    public void showFlagIssueDialog(int issueId) {
        view.showFlagIssueDialog(issueId);
    }

    //endregion
}
