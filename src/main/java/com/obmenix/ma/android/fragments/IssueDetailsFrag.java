/*
 * Runs the issue detail screen and passes user actions to IssueDetailPresenter, which answers
 * through the IssueDetailView methods. onCreate reads the id, the optional issue and the flags
 * from the arguments, or takes the saved issue after recreation. onViewCreated either fetches the
 * issue, which then fetches the comments, or shows the known issue at once. Action results reload
 * the issue quietly. Comments go out as a service intent and come back as bus events, handled only
 * while resumed. Comment photos live in the app-wide IssueModel image collection, so they outlast
 * view recreation.
 */
package com.obmenix.ma.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmenix.ma.android.IssueModel;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.PermissionsManager;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentModule;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.date.DateUtil;
import com.obmenix.ma.android.dialogs.ErrorDialog;
import com.obmenix.ma.android.dialogs.FlagDialog;
import com.obmenix.ma.android.dialogs.StatusSpinnerFactory;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.issue.presentation.IssueDetailPresenter;
import com.obmenix.ma.android.issue.presentation.IssueDetailView;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.media.CameraHelper;
import com.obmenix.ma.android.media.GalleryPicker;
import com.obmenix.ma.android.media.ImageCollection;
import com.obmenix.ma.android.media.ImageIntentHelper;
import com.obmenix.ma.android.media.ImageViewerHelper;
import com.obmenix.ma.android.media.MultiImageModel;
import com.obmenix.ma.android.net.events.CommentModeratedEvent;
import com.obmenix.ma.android.net.events.IssueActionEvent;
import com.obmenix.ma.android.net.events.IssueFailureEvent;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.objects.apiv2.CommentsResponse;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.rules.ReportsRule;
import com.obmenix.ma.android.services.CommentUploadService;
import com.obmenix.ma.android.social.ShareBottomSheetDialog;
import com.obmenix.ma.android.style.color.StatusColor;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.PermissionGuard;
import com.obmenix.ma.android.util.PermissionUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * One issue: its photo, summary, status, votes, address and reporter, its place on a mini map (a
 * tap opens the full map through the host), its comments, and the actions vote, follow, status
 * change (for users who may acknowledge), flag and share. A comment with photos from the camera
 * or the gallery is sent by CommentUploadService, whose result comes back on the bus. An action
 * that needs a signed-in user opens the login screen and is resumed when the login succeeds.
 * <p>
 * Opened after a new report, it shows the report's notice from the IssueModel and may ask the
 * user to rate the app.
 */
public class IssueDetailsFrag extends BaseFrag implements IssueDetailView,
        OnMapAndViewReadyListener.Callback, GoogleMap.OnMapClickListener,
        ImageViewerHelper.Listener, CameraHelper.Callback, MultiImageModel.Callback,
        FlagDialog.ActionsListener, ShareBottomSheetDialog.ActionsListener {

    /**
     * ARG_ISSUE may hold null; the issue is then fetched by ARG_ISSUE_ID. STATE_ISSUE carries the
     * latest loaded issue across recreation.
     */
    private static final String ARG_ISSUE = "Arg:Issue:Parcel";
    private static final String ARG_ISSUE_ID = "Arg:IssueId:Int";
    private static final String ARG_NEW_REPORT = "Arg:NewReport:Boolean";
    private static final String ARG_FOLLOW = "Arg:Follow:Boolean";
    private static final String STATE_ISSUE = "State:Issue:Parcel";

    /**
     * These request codes keep the camera, gallery and login results apart in onActivityResult,
     * and the two permission prompts apart in onRequestPermissionsResult. Any other code falls
     * through to the base class.
     */
    private static final int REQUEST_ISSUE_CAMERA = 1803;
    private static final int REQUEST_ISSUE_GALLERY = 1804;
    private static final int REQUEST_LOGIN = 1805;
    private static final int PERMISSIONS_REQUEST_CAMERA = 2000;
    private static final int PERMISSIONS_REQUEST_WRITE_STORAGE = 2001;

    /**
     * The tag names the flag dialog in the child fragment manager. FLAG_RESOURCE_TYPE tells the
     * dialog what kind of item its id refers to.
     */
    private static final String FLAG_DIALOG_TAG = "IssueDetailsFrag:FlagDialog";
    private static final String FLAG_RESOURCE_TYPE = "Issue";
    /**
     * The zoom level passed to newLatLngZoom when the mini map is centred on the issue.
     */
    private static final float MAP_ZOOM = 16;

    @Inject SCFServiceV2 scfServiceV2;
    @Inject Retrofit retrofit;
    @Inject MapHelper mapHelper;
    @Inject PermissionsManager mPermissionsManager;
    @Inject EventTracker eventTracker;
    @Inject ShareIntentService shareIntentService;
    @Inject IssueDetailPresenter issueDetailPresenter;
    @Inject AuthManagerHelper authManager;
    @Inject RatingHandler obmeNixRatingHandler;
    @Inject OptionsProvider optionsProvider;

    @BindView(R.id.dtl_scrollview) ScrollView scrollView;
    @BindView(R.id.dtl_content) View contentView;
    @BindView(R.id.dtl_photo) ImageView photoView;
    @BindView(R.id.dtl_summary) TextView summaryView;
    @BindView(R.id.dtl_description) TextView descriptionView;
    @BindView(R.id.dtl_status) TextView statusView;
    @BindView(R.id.dtl_votes) TextView votesView;
    @BindView(R.id.dtl_address) TextView addressView;
    @BindView(R.id.dtl_reporter_avatar) ImageView reporterAvatarView;
    @BindView(R.id.dtl_reporter_name) TextView reporterNameView;
    @BindView(R.id.dtl_created_at) TextView createdAtView;
    @BindView(R.id.dtl_vote_btn) Button voteButton;
    @BindView(R.id.dtl_follow_btn) Button followButton;
    @BindView(R.id.dtl_status_btn) Button statusButton;
    @BindView(R.id.dtl_comments_container) LinearLayout commentsContainer;
    @BindView(R.id.dtl_comments_message) TextView commentsMessageView;
    @BindView(R.id.dtl_comment_input) EditText commentInput;
    @BindView(R.id.dtl_image_container) ViewGroup imageContainer;

    /**
     * Always read from the arguments, so it is set even while issue is still null. Fetches and
     * flagging use it instead of the issue.
     */
    private int issueId;
    /**
     * Null until the issue is known (opened with an id only, it is loaded first).
     */
    private Issue issue;
    /**
     * The comments last loaded; kept so a recreated view shows them without loading again.
     */
    private List<CommentV2> comments;
    /**
     * The notice shown in the notice card. It is the report's notice after a new report, the
     * failure reason after a failed comment, and otherwise empty.
     */
    private NoticeItem notice;

    /**
     * Non-null only between onMapReady and onDestroyView; showIssueOnMap does nothing while it is
     * null.
     */
    private GoogleMap map;
    private ImageViewerHelper imageViewerHelper;
    /**
     * At most one issue request and one comments request are kept; starting a new load cancels the
     * one before it.
     */
    private Call<IssueV2> issueCall;
    private Call<CommentsResponse> commentsCall;

    /**
     * Receives the tap on the mini map; implemented by the host.
     */
    public interface OnIssueMapClickListener {
        /**
         * The host activity must implement this interface; onMapClick casts getActivity() to it,
         * and the cast throws a ClassCastException otherwise.
         */
        void showIssueMap(Issue issue);
    }

    /**
     * @param issue     the issue to show, or null to load it by its id
     * @param issueId   the id of the issue
     * @param newReport true when the issue was just reported: its notice is shown and the rating
     *                  prompt may follow
     * @param follow    true to follow the issue once it is shown; only with the issue given
     */
    public static IssueDetailsFrag newInstance(@Nullable Issue issue, int issueId, boolean newReport, boolean follow) {
        // All four inputs go into the arguments, so a recreated fragment gets them back. On
        // recreation, onCreate uses the saved issue instead of ARG_ISSUE, because the saved one
        // includes later reloads.
        IssueDetailsFrag frag = new IssueDetailsFrag();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ISSUE, issue);
        args.putInt(ARG_ISSUE_ID, issueId);
        args.putBoolean(ARG_NEW_REPORT, newReport);
        args.putBoolean(ARG_FOLLOW, follow);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the base fields are set before any base-class
        // code runs during attach.
        application().getNetworkComponent().plus(new IssueDetailsFragmentModule(this)).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        issueId = getArguments().getInt(ARG_ISSUE_ID);
        boolean newReport = getArguments().getBoolean(ARG_NEW_REPORT);

        // Example: a new report of issue 42 shows the stored notice only when the model's notice
        // issue is also 42. Any other case gets an empty notice.
        IssueModel issueModel = MyApplication.getIssueModel();
        // The report's notice belongs to the issue it was stored for.
        if (newReport && issueModel.getNoticeIssue() == issueId) {
            notice = issueModel.getNotice();
        } else {
            notice = NoticeItem.emptyNotice();
        }

        // Only on a fresh start. After a rotation, the photos picked so far stay and the rating
        // prompt is not evaluated again.
        if (savedInstanceState == null) {
            issue = getArguments().getParcelable(ARG_ISSUE);
            // Photos picked for a comment on another issue are not carried over.
            issueModel.clear();
            if (newReport) {
                obmeNixRatingHandler.evaluateRule(ReportsRule.REPORTS_RULE_NAME, getActivity(), this, optionsProvider);
            }
        } else {
            // This may be null if the fragment was recreated before the first fetch finished.
            // onViewCreated then fetches the issue again.
            issue = savedInstanceState.getParcelable(STATE_ISSUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_issue_details, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper shows the shared collection's photos in imageContainer. It is rebuilt with
        // each view because it holds that container.
        imageViewerHelper = new ImageViewerHelper(imageContainer, getImageCollection(), this);
        // The map arrives later through onMapReady. Whichever comes second, the map or the issue,
        // draws the marker.
        mapHelper.initMap(this, this, R.id.dtl_minimap_container, MapOptionsFactory.getMiniMapOptions(null));

        // With no issue yet, loadIssue shows it and, on this first load, also loads the comments.
        if (issue == null) {
            loadIssue();
        } else {
            showIssue();
            // Followed once: the view is made again when the user comes back from the map.
            if (getArguments().getBoolean(ARG_FOLLOW)) {
                getArguments().remove(ARG_FOLLOW);
                issueDetailPresenter.starIssue(issue);
            }
            if (comments == null) {
                loadComments();
            } else {
                showComments();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unsubscribe in onPause, so the @Subscribe handlers below run only while
        // the fragment is resumed.
        subscribeToEventBus();
        // The user may have signed in or out meanwhile.
        statusButton.setVisibility(authManager.userCanAcknowledge() ? View.VISIBLE : View.GONE);
        // Camera and gallery results arrive in onActivityResult before onResume, so the photo row
        // is redrawn here to include them.
        imageViewerHelper.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        unSubscribeFromEventBus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Comments are not saved. After recreation the comments field starts null, so
        // onViewCreated fetches them again.
        outState.putParcelable(STATE_ISSUE, issue);
    }

    @Override
    public void onDestroyView() {
        // In-flight requests are cancelled before the views are released, since their callbacks
        // write to the bound views.
        if (issueCall != null) {
            issueCall.cancel();
        }
        if (commentsCall != null) {
            commentsCall.cancel();
        }
        mapHelper.unregisterListeners();
        imageViewerHelper.cancel();
        // Cleared so that showIssueOnMap skips drawing until a new map arrives through onMapReady.
        map = null;
        super.onDestroyView();
    }

    @Override
    public NoticeItem getNotice() {
        return notice;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_issue_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing needs the issue object, so the tap is consumed but ignored until the issue has
        // loaded. Flagging needs only the id and works at once.
        if (item.getItemId() == R.id.dtl_menu_share) {
            if (issue != null) {
                issueDetailPresenter.onShareIssueClick(issue);
            }
            return true;
        } else if (item.getItemId() == R.id.dtl_menu_flag) {
            issueDetailPresenter.onFlagIssueClick(issueId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera path was already added in onCameraLaunchSuccess before the camera opened.
            // That is why a cancelled capture must remove it again.
            case REQUEST_ISSUE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    getImageCollection().receiveImages(ImageIntentHelper.getUris(data), this);
                } else {
                    // The path added when the camera was launched holds no photo.
                    getImageCollection().removeLastImage();
                }
                break;
            case REQUEST_ISSUE_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    getImageCollection().receiveImages(ImageIntentHelper.getUris(data), this);
                }
                break;
            // The login screen is started from requireLogin. Only RESULT_OK resumes the pending
            // action; any other result drops it and shows an error.
            case REQUEST_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    // The action saved before the login is sent now.
                    issueDetailPresenter.continueIssueActionAfterLogin();
                } else {
                    showSnackbar(R.string.err_authentication_failure, Snackbar.LENGTH_LONG);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // On a grant, launchCamera runs again and re-checks both camera and storage. The
                // storage guard in launchCamera also reports under this code.
                if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                    launchCamera();
                } else {
                    showSnackbar(R.string.err_camera, Snackbar.LENGTH_SHORT);
                }
                break;
            case PERMISSIONS_REQUEST_WRITE_STORAGE:
                // This storage grant comes from the send button, so the comment that was blocked
                // is sent now.
                if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                    postComment();
                } else {
                    showSnackbar(R.string.dtl_comment_not_uploaded, Snackbar.LENGTH_SHORT);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //////////////////////////// Issue ////////////////////////////

    /**
     * Fetches the issue. The first load covers the screen with progress and, when it fails, with
     * the error panel and its retry; a later one (after an action) updates the shown issue quietly.
     */
    private void loadIssue() {
        if (issueCall != null) {
            issueCall.cancel();
        }
        // firstLoad is true only while no issue is held. Example: opened with only an id, the
        // screen goes BUSY, the fetch succeeds, the issue is shown, the screen goes ACTIVE and the
        // comments load. A reload after a vote leaves the screen as it is.
        final boolean firstLoad = issue == null;
        if (firstLoad) {
            setFragState(FragState.BUSY);
        }
        issueCall = scfServiceV2.getIssue(issueId);
        issueCall.enqueue(new RetrofitCallback<IssueV2>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<IssueV2> result) {
                // The issue is rebuilt from the v2 response. Comments are fetched only after the
                // first load, because later reloads follow issue actions.
                if (result.isSuccessful()) {
                    issue = Issue.fromIssue2(result.getResponseBody());
                    showIssue();
                    if (firstLoad) {
                        setFragState(FragState.ACTIVE);
                        loadComments();
                    }
                } else if (firstLoad) {
                    showIssueError();
                }
            }

            @Override
            public void onFailure(RetrofitResult<IssueV2> result) {
                if (firstLoad) {
                    showIssueError();
                }
            }
        });
    }

    private void showIssueError() {
        // The retry runs while issue is still null, so loadIssue treats it as a first load again
        // and shows progress.
        new ErrorDialog(getErrorView()).showErrorPanel(R.string.dtl_issue_error, new Runnable() {
            @Override
            public void run() {
                loadIssue();
            }
        });
        setFragState(FragState.ERROR);
    }

    /**
     * Needs a non-null issue; every caller reaches this only after issue has been set.
     */
    private void showIssue() {
        contentView.setVisibility(View.VISIBLE);
        processNotice();

        if (StringUtils.isEmpty(issue.getPhotoLargeUrl())) {
            photoView.setVisibility(View.GONE);
        } else {
            photoView.setVisibility(View.VISIBLE);
            Picasso.with(getContext())
                    .load(issue.getPhotoLargeUrl())
                    .placeholder(R.drawable.dw_image_placeholder)
                    .error(R.drawable.dw_image_placeholder)
                    .into(photoView);
        }
        summaryView.setText(issue.getSummary());
        descriptionView.setText(issue.getDescription());
        descriptionView.setVisibility(StringUtils.isEmpty(issue.getDescription()) ? View.GONE : View.VISIBLE);
        addressView.setText(issue.getAddress());

        statusView.setText(issue.getTranslatedStatus());
        // The status pill is tinted by status, as on the issue cards.
        int color = StatusColor.getBackground(issue.getStatus(), getContext());
        Drawable background = DisplayUtil.tintColor(getContext(), R.drawable.dw_pill_background, color);
        DisplayUtil.setBackground(statusView, background);

        // The rating picks the locale's plural form and is also formatted into it. For example, 1
        // and 3 votes can use different forms of vote_label.
        votesView.setText(getResources().getQuantityString(R.plurals.vote_label,
                issue.getRating(), issue.getRating()));

        reporterNameView.setText(issue.getUser().getName());
        DisplayUtil.showUserAvatar(issue, reporterAvatarView);
        createdAtView.setText(DateUtil.formatApiv2Date(issue.getCreatedAt()));

        // The vote the user would send next tells whether the issue already has their vote.
        boolean voted = CommentType.REVOKE_VOTE.equals(issue.suitableVoteAction().getCommentType());
        voteButton.setText(voted ? R.string.issue_card_voted : R.string.issue_card_vote);
        // There is no unfollow action, so the button is off once the user follows the issue.
        followButton.setText(issue.isFollowing() ? R.string.issue_card_following : R.string.issue_card_follow);
        followButton.setEnabled(!issue.isFollowing());
        // The same check runs in onResume, because the user may sign in while on another screen.
        statusButton.setVisibility(authManager.userCanAcknowledge() ? View.VISIBLE : View.GONE);

        showIssueOnMap();
    }

    //////////////////////////// Map ////////////////////////////

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(this);
        showIssueOnMap();
    }

    /**
     * Needs both the map and the issue, whichever comes last.
     */
    private void showIssueOnMap() {
        if (map != null && issue != null) {
            LatLng latLng = new LatLng(issue.getLat(), issue.getLng());
            // Clearing first means a reload after an action moves the single marker instead of
            // adding a second one.
            map.clear();
            map.addMarker(new MarkerOptions().position(latLng));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM));
        }
    }

    @Override
    public void onMapClick(LatLng point) {
        if (issue != null) {
            ((OnIssueMapClickListener) getActivity()).showIssueMap(issue);
        }
    }

    //////////////////////////// Comments ////////////////////////////

    private void loadComments() {
        if (commentsCall != null) {
            commentsCall.cancel();
        }
        commentsCall = scfServiceV2.issueComments(issueId);
        commentsCall.enqueue(new RetrofitCallback<CommentsResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<CommentsResponse> result) {
                if (result.isSuccessful()) {
                    // Kept in the field so that a recreated view can redraw the comments without
                    // another request.
                    comments = result.getResponseBody().getComments();
                    showComments();
                } else {
                    showCommentsError();
                }
            }

            @Override
            public void onFailure(RetrofitResult<CommentsResponse> result) {
                showCommentsError();
            }
        });
    }

    private void showComments() {
        // All rows are removed first, so a reload replaces the list instead of appending duplicate
        // rows.
        commentsContainer.removeAllViews();
        if (comments.isEmpty()) {
            commentsMessageView.setText(R.string.feed_no_comments_body);
            commentsMessageView.setVisibility(View.VISIBLE);
            return;
        }
        commentsMessageView.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CommentV2 comment : comments) {
            View row = inflater.inflate(R.layout.row_issue_comment, commentsContainer, false);
            ((TextView) row.findViewById(R.id.dtl_comment_commenter)).setText(comment.getCommenter().getName());
            ((TextView) row.findViewById(R.id.dtl_comment_date)).setText(DateUtil.formatDateString(comment.getCreatedAt()));
            ((TextView) row.findViewById(R.id.dtl_comment_text)).setText(comment.getComment());
            // A comment without a square image URL keeps the row's image view as the layout
            // defines it.
            if (StringUtils.isNotBlank(comment.getImageSquareUrl())) {
                ImageView imageView = row.findViewById(R.id.dtl_comment_image);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(getContext())
                        .load(comment.getImageSquareUrl())
                        .placeholder(R.drawable.dw_image_placeholder)
                        .error(R.drawable.dw_image_placeholder)
                        .into(imageView);
            }
            commentsContainer.addView(row);
        }
    }

    private void showCommentsError() {
        commentsContainer.removeAllViews();
        commentsMessageView.setText(R.string.dtl_comments_error);
        commentsMessageView.setVisibility(View.VISIBLE);
    }

    /**
     * Text or at least one photo is needed; photos are read from storage when the comment is sent,
     * so that permission comes first.
     */
    @OnClick(R.id.dtl_comment_send_btn)
    void onSendCommentClicked() {
        // Example: the text "  " with no photos is rejected. Empty text with one photo passes and
        // goes on to the storage check.
        if (commentInput.getText().toString().trim().isEmpty() && getImageCollection().getImagePaths().isEmpty()) {
            commentInput.setError(getString(R.string.dtl_comment_empty));
            return;
        }
        PermissionGuard storageGuard = PermissionGuard.storageGuard(R.string.dtl_write_permission_rationale, PERMISSIONS_REQUEST_WRITE_STORAGE, this);
        // A comment without photos needs no storage permission. When the permission is missing,
        // the comment is sent from onRequestPermissionsResult after it is granted.
        if (getImageCollection().getImagePaths().isEmpty() || storageGuard.permitted(getView())) {
            postComment();
        }
    }

    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void postComment() {
        // The text is trimmed here just as in the empty check. The photo paths come from the
        // shared image collection.
        issueDetailPresenter.postComment(new Comment(issueId, commentInput.getText().toString().trim(),
                getImageCollection().getImagePaths()));
    }

    /**
     * The screen stays busy until CommentUploadService posts the outcome on the bus.
     */
    @Override
    public void uploadComment(Comment comment) {
        // The screen stays BUSY until one of the three bus handlers below sets it back to ACTIVE.
        setFragState(FragState.BUSY);
        Intent intent = new Intent(getActivity(), CommentUploadService.class);
        intent.setAction(CommentUploadService.ACTION_UPLOAD_COMMENT);
        intent.putExtra(CommentUploadService.COMMENT_EXTRA_KEY, comment);
        getActivity().startService(intent);
    }

    @Subscribe
    public void onCommentUploaded(IssueActionEvent event) {
        // On success the form and photos are cleared and the old notice is replaced by an empty
        // one. The comments are then reloaded so the new comment appears.
        setFragState(FragState.ACTIVE);
        clearCommentForm();
        notice = NoticeItem.emptyNotice();
        processNotice();
        Snackbar.make(rootFrag, R.string.dtl_comment_posted, Snackbar.LENGTH_LONG).show();
        loadComments();
    }

    @Subscribe
    public void onCommentModerated(CommentModeratedEvent event) {
        // The form is cleared as on success, but the comments are not reloaded.
        setFragState(FragState.ACTIVE);
        clearCommentForm();
        showCommentModeratedMessage();
    }

    /**
     * The comment stays in the form, so it can be sent again; the reason is shown in the notice
     * card.
     */
    @Subscribe
    public void onCommentFailure(IssueFailureEvent event) {
        setFragState(FragState.ACTIVE);
        notice = event.getNoticeItem();
        processNotice();
        scrollView.scrollTo(0, 0);
    }

    private void clearCommentForm() {
        commentInput.setText("");
        // Clearing the shared model drops the picked photos. refresh then redraws the photo row,
        // which is now empty.
        MyApplication.getIssueModel().clear();
        imageViewerHelper.refresh();
    }

    /**
     * The collection lives in the app-wide IssueModel, so photos picked here survive view
     * recreation. onCreate clears it only on a fresh start.
     */
    private ImageCollection getImageCollection() {
        return MyApplication.getIssueModel().getImageCollection();
    }

    //////////////////////////// Photos ////////////////////////////

    @Override
    public void onCameraButtonClicked() {
        launchCamera();
    }

    @Override
    public void onGalleryButtonClicked() {
        startActivityForResult(GalleryPicker.getIntent(), REQUEST_ISSUE_GALLERY);
    }

    private void launchCamera() {
        CameraHelper cameraHelper = new CameraHelper(this, this);
        PermissionGuard cameraGuard = PermissionGuard.cameraGuard(R.string.dtl_camera_permission_rationale, PERMISSIONS_REQUEST_CAMERA, this);
        // Both guards use PERMISSIONS_REQUEST_CAMERA. The merged prompt therefore comes back in
        // the camera case of onRequestPermissionsResult, which calls launchCamera again.
        PermissionGuard storageGuard = PermissionGuard.storageGuard(R.string.dtl_camera_permission_rationale, PERMISSIONS_REQUEST_CAMERA, this);
        PermissionGuard combinedGuard = cameraGuard.merge(storageGuard);

        if (combinedGuard.permitted(getView())) {
            cameraHelper.launchCamera(REQUEST_ISSUE_CAMERA);
        }
    }

    @Override
    public void onCameraLaunchSuccess(Uri uri) {
        // The path is recorded before any photo exists. The REQUEST_ISSUE_CAMERA branch of
        // onActivityResult removes it when the capture is cancelled.
        getImageCollection().addImagePath(uri);
    }

    @Override
    public void onCameraLaunchFailure() {
        showSnackbar(R.string.err_camera, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onImageNumberExceeded(int extraImages) {
        // extraImages is the number of photos over the limit, and it is formatted into the
        // message.
        Snackbar.make(rootFrag, getString(R.string.rpt_extra_images, extraImages), Snackbar.LENGTH_LONG).show();
    }

    /**
     * A comment's photos carry no meaning for the issue's place, unlike a report's.
     */
    @Override
    public void onFirstImageAdded() {
    }

    //////////////////////////// Actions ////////////////////////////

    @OnClick(R.id.dtl_vote_btn)
    void onVoteClicked() {
        issueDetailPresenter.voteIssue(issue);
    }

    @OnClick(R.id.dtl_follow_btn)
    void onFollowClicked() {
        issueDetailPresenter.starIssue(issue);
    }

    /**
     * Offers the statuses the issue can move to; picking one other than the current one changes
     * it.
     */
    @OnClick(R.id.dtl_status_btn)
    void onStatusClicked() {
        // The old status is taken before the spinner opens, so the selection is compared with the
        // status as it was when the button was tapped.
        final String oldStatus = issue.getStatus();
        Spinner statusSpinner = new StatusSpinnerFactory().buildSpinner(issue, getContext());
        // When the factory returns no spinner, no dialog is shown.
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
                    // The issue to change is read from the spinner's tag under R.id.tag_issue, not
                    // from the field. The dialog is closed before the request goes to the
                    // presenter.
                    Issue editedIssue = (Issue) parent.getTag(R.id.tag_issue);
                    dialog.dismiss();
                    issueDetailPresenter.changeIssueStatus(editedIssue, status);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dialog.show();
    }

    //////////////////////////// IssueDetailView ////////////////////////////

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * An issue action failed; the issue shows as it was.
     */
    @Override
    public void showError(String s) {
        Snackbar.make(rootFrag, s, Snackbar.LENGTH_LONG).show();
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
     * Fetches the issue again, so it shows the new vote, follow and status state.
     */
    @Override
    public void updateCurrentIssue(IssueActionResponse issue, String commentTopic) {
        // Both arguments are ignored; a full fetch brings back the whole current state, including
        // vote, follow and status.
        loadIssue();
    }

    /**
     * After a login the issue is fetched again: votes, follows and allowed actions belong to the
     * signed-in user.
     */
    @Override
    public void onIssueActionAfterLogin() {
        loadIssue();
    }

    @Override
    public void showCommentModeratedMessage() {
        Snackbar.make(rootFrag, R.string.rpt_notice_comment_accepted_body, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(NoticeItem noticeItem) {
        Snackbar.make(rootFrag, noticeItem.getTitle(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * The message offers to share the issue that was just voted for.
     */
    @Override
    public void showVoteMessage(NoticeItem noticeItem) {
        Snackbar.make(rootFrag, noticeItem.getTitle(), Snackbar.LENGTH_LONG)
                .setAction(R.string.issue_card_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventTracker.trackShareAfterVote();
                        // This shares whatever issue the field holds when the action is tapped,
                        // which may already be a reloaded copy.
                        issueDetailPresenter.onShareIssueClick(issue);
                    }
                })
                .show();
    }

    @Override
    public void showShareSheet(Issue issue) {
        // shareIntentService builds the share intents, and this fragment receives the sheet's
        // actions, such as onFacebookShare.
        ShareBottomSheetDialog shareSheet = new ShareBottomSheetDialog(getContext(), issue, shareIntentService, this);
        shareSheet.initView();
        shareSheet.show();
    }

    /**
     * Shown as a child, because the dialog reports to its parent fragment.
     */
    @Override
    public void showFlagIssueDialog(int id) {
        // FLAG_DIALOG_TAG is the name the dialog gets in the child fragment manager.
        FlagDialog.newInstance(FLAG_RESOURCE_TYPE, id).show(getChildFragmentManager(), FLAG_DIALOG_TAG);
    }

    @Override
    public void showLoginToFlagMessage() {
        Snackbar.make(rootFrag, R.string.feed_login_to_flag, Snackbar.LENGTH_LONG).show();
    }

    //////////////////////////// Dialog callbacks ////////////////////////////

    @Override
    public void onIssueReport(int id, String message) {
        // The reason the user entered in the flag dialog is passed on with the id.
        issueDetailPresenter.flagIssue(id, message);
    }

    @Override
    public void onFacebookShare(Issue item) {
        // The Facebook intent is built by FeedFrag's static helper, so both screens share it the
        // same way.
        startActivity(FeedFrag.facebookShareIntent(shareIntentService, item));
    }
}
