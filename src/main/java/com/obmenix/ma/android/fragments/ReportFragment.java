/*
 * Lets the user build and submit one issue report, kept in memory as a single Report that is
 * loaded from and saved back to ReportRespository along with a list of possible duplicate issues.
 * Every new location, whether from the device, a typed address, the map screen or a photo, goes
 * through updateReportLocation. That method resets the request type, fetches the request types
 * offered at that point and fills in the address, reverse geocoding it when none is given. The
 * number of request types decides what refreshReportView rebuilds: a category picker, a question
 * list, or a disabled submit button. Submitting validates the fields, sends an unauthenticated
 * user through login first, asks for storage permission when images are attached, then hands the
 * report to ReportUploadService. The upload's outcome comes back through the @Subscribe handlers,
 * while network calls and bus subscription are dropped in onPause and the report is saved in
 * onStop and onSaveInstanceState.
 */
package com.obmenix.ma.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.IssueModel;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.ReportModel;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.activities.ReportMapActivity;
import com.obmenix.ma.android.activities.ServiceRequestTypeActivity;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.dagger.report.ReportFragmentModule;
import com.obmenix.ma.android.data.report.ReportRespository;
import com.obmenix.ma.android.events.LocationNotEnabledEvent;
import com.obmenix.ma.android.events.LocationTimeoutEvent;
import com.obmenix.ma.android.events.LocationUpdateEvent;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.fragments.reporting.NonDedicatedReqTypes;
import com.obmenix.ma.android.loaders.ForwardGeocodeLoader;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.location.SimpleLocation;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.media.CameraHelper;
import com.obmenix.ma.android.media.GalleryPicker;
import com.obmenix.ma.android.media.ImageIntentHelper;
import com.obmenix.ma.android.media.ImageViewerHelper;
import com.obmenix.ma.android.media.MultiImageModel;
import com.obmenix.ma.android.net.events.IssueCreatedEvent;
import com.obmenix.ma.android.net.events.IssueFailureEvent;
import com.obmenix.ma.android.net.events.IssueModeratedEvent;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.PageParams;
import com.obmenix.ma.android.objects.PageParamsFactory;
import com.obmenix.ma.android.objects.apiv2.DetailedServiceRequestType;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestType;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestTypesResponse;
import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.report.Answer;
import com.obmenix.ma.android.objects.report.Question;
import com.obmenix.ma.android.objects.report.Report;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.rules.ReportsRule;
import com.obmenix.ma.android.services.ReportUploadService;
import com.obmenix.ma.android.services.ReverseGeocodeCallbacks;
import com.obmenix.ma.android.services.ReverseGeocodeReceiver;
import com.obmenix.ma.android.style.color.StatusColor;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.FormUtil;
import com.obmenix.ma.android.util.ImageUtil;
import com.obmenix.ma.android.util.PermissionGuard;
import com.obmenix.ma.android.util.PermissionUtil;
import com.obmenix.ma.android.util.PrefsUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.obmenix.ma.android.views.EditTextWithBackDetect;
import com.obmenix.ma.android.views.questions.QuestionFactory;
import com.obmenix.ma.android.views.questions.QuestionInterface;
import com.squareup.otto.Subscribe;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * This fragment displays the main and frequently used subcomponents to the Report class.
 * It allows them to be edited.
 * <p>
 * When the stored report is fresh, its location is used to load the request types
 * and is converted into an address string to display.
 * <p/>
 * A GMap camera follows the report location when it is available.
 * <p/>
 * If any required question is not yet selected, then the user can't submit
 * <p>
 * When the Report is valid it can be submitted using a button at the bottom
 * of the scroll view.
 *
 */
public class ReportFragment extends BaseFrag implements
        ImageViewerHelper.Listener,
        CameraHelper.Callback,
        OnMapAndViewReadyListener.Callback,
        MultiImageModel.Callback,
        LoaderManager.LoaderCallbacks<List<Address>>,
        ReverseGeocodeCallbacks {

    private static final boolean D = false;

    /**
     * Bundle and intent key for an address string: geocode writes it into the loader bundle,
     * onCreateLoader reads it back, and receiveMapInfo reads it from the map screen's result.
     */
    public static final String REPORT_ADDRESS_EXTRA_KEY = "Extra:Address:String";
    /**
     * Bundle key under which geocode passes the report's current LatLng to the forward geocode
     * loader as a location hint.
     */
    public static final String REPORT_LOCATION_EXTRA_KEY = "Extra:Location:String";
    private static final String TAG = "SCFAPP_" + ReportFragment.class.getSimpleName();
    /**
     * Loader id shared by geocode, which restarts it for each search, and onLoadFinished, which
     * destroys it once a result has been processed.
     */
    private static final int FORWARD_GEOCODE_LOADER = 1;

    private static final boolean LOCAL_DEBUG = true;

    private static final boolean GLOBAL_DEBUG = false;

    @Inject NonDedicatedReqTypes mNonDedicatedReqTypes;
    @Inject RatingHandler obmeNixRatingHandler;
    @Inject OptionsProvider optionsProvider;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject Retrofit retrofit;
    @Inject PlaceProvider placeProvider;
    @Inject ReportRespository reportRespository;
    @Inject LocationProviderAdapter locationAdapter;
    @Inject EventTracker eventTracker;
    @Inject AuthManagerHelper authManager;
    @Inject MapHelper mapHelper;

    private GoogleMap mMap;

    public static final float DEFAULT_MAP_NO_PLACE_ZOOM = 3;
    /**
     * Zoom level that updateMapCamera uses when it centres the minimap on the report's LatLng.
     */
    public static final float DEFAULT_MAP_ZOOM = 16;

    /* The checkbox to allow the reporter of the this report to be kept
     * as an anonymous user, regardless of the logged in state of this app
     */
    private CheckBox mKeepAnonymousCheckBox;
    private EditTextWithBackDetect addressEditText;
    private ViewGroup categoryParentRow;
    private ViewGroup followupRow;
    /**
     * Working copy of the report that every getReport call reads; syncReport replaces it with the
     * repository's copy and saveReport writes it back.
     */
    private Report report;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Location chosen on the map screen, stored by receiveMapInfo and applied in onResume only
     * when the report is not fresh; it is cleared after use so it is applied once.
     */
    private SimpleLocation pendingLocation;
    /**
     * Set by launchLoginActivity; onLogin sends the report only when these params carry the
     * send-on-return action.
     */
    private PageParams pageParams;
    @BindView(R.id.rpt_scrollview) ScrollView rptScrollview;
    /**
     * Set by a successful login result and consumed once in onResume, which resets it before
     * calling onLogin.
     */
    private boolean isLoginEvent = false;

    @BindView(R.id.rpt_followup_container) ViewGroup followupContainer;
    @BindView(R.id.rpt_category) TextView categoryView;
    @BindView(R.id.rpt_followup_label) TextView followupTitle;
    @BindView(R.id.rpt_category_label) TextView rptCategoryLabel;
    @BindView(R.id.rpt_no_place_instruction) LinearLayout noPlaceInstructionsContainer;
    @BindView(R.id.rpt_submit_btn) Button reportSubmitBtn;
    @BindView(R.id.rpt_address_row) ViewGroup addressRow;
    @BindView(R.id.image_container) ViewGroup imageContainer;
    @BindView(R.id.rpt_affiliated_request_textview) TextView favoredRequestTextview;
    @BindView(R.id.rpt_affiliated_request_text_container) LinearLayout favoredRequestTextContainer;
    @BindView(R.id.rpt_duplicate_issue) LinearLayout duplicateIssueContainer;
    @BindView(R.id.rpt_duplicate_issue_top_text) TextView duplicateIssueTopText;
    @BindView(R.id.rpt_duplicate_issue_container) LinearLayout duplicateIssueListContainer;
    @BindView(R.id.anomymous_text) WebView anonymousText;
    @BindView(R.id.anonymous_info_icon) ImageView anonymousInfoIcon;
    @BindView(R.id.report_onboarding) View issuesOnboarding;

    /**
     * Possible duplicates for the chosen request type; it is persisted with the report, cleared
     * whenever a new request type list or duplicate response arrives, and refreshReportView shows
     * the duplicate section only while it is non-empty.
     */
    private ArrayList<Issue> duplicateIssues = new ArrayList<>();
    /**
     * The three in-flight calls are kept in fields so cancelRequests can cancel them in onPause;
     * each field holds only the most recently started call of its kind.
     */
    private Call<ServiceRequestTypesResponse> serviceRequestTypesResponseCall;
    private Call<DetailedServiceRequestType> detailedServiceRequestTypeCall;
    private Call<IssuesResponse> potentialDuplicateIssuesCall;
    /**
     * Latest reverse geocode receiver, cancelled in onDestroyView; each reverseGeocode call
     * replaces it.
     */
    private ReverseGeocodeReceiver reverseGeocodeReceiver;
    /**
     * Rebuilt on every refreshReportView that is not showing onboarding, and cancelled in onStop
     * when one exists.
     */
    private ImageViewerHelper imageViewerHelper;

    @Override
    public void onAttach(Context context) {
        // The injected fields are filled here, before super.onAttach and before any lifecycle
        // method that reads them.
        application().getNetworkComponent().plus(new ReportFragmentModule()).inject(this);
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener; any other host makes this
        // cast throw ClassCastException.
        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootFrag must be assigned before ButterKnife binds the @BindView fields and before
        // setReferences looks up views; the map is requested here and reports back through
        // onMapReady.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_report, container, false);
        ButterKnife.bind(this, rootFrag);
        initMapFragAndServices();
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: syncReport must populate the report before loadReport reads it,
        // setReferences must find the views before setupListeners attaches to them, and
        // refreshReportView runs last so it renders the loaded state.
        syncReport();
        loadReport();
        onFragmentInteractionListener.disableUpAction();
        setReferences();
        setupListeners();
        setupHtmlText();
        refreshReportView();
    }

    private void setupHtmlText() {
        // Renders an HTML string resource in the WebView with no base URL, encoded as UTF-8.
        anonymousText.loadDataWithBaseURL(null, getString(R.string.rpt_anonymous_text), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending reverse geocode once the view is gone; the receiver is null when no
        // reverse geocode has run.
        if(reverseGeocodeReceiver != null) {
            reverseGeocodeReceiver.cancel();
        }
    }

    public ReportModel getReportModel() {
        return MyApplication.getReportModel();
    }

    public IssueModel getIssueModel() {
        return MyApplication.getIssueModel();
    }

    @Override
    public NoticeItem getNotice() {
        return getReportModel().getNotice();
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public ArrayList<Issue> getDuplicateIssues() {
        return duplicateIssues;
    }

    public void setDuplicateIssues(ArrayList<Issue> duplicateIssues) {
        this.duplicateIssues = duplicateIssues;
    }

    void saveReport() {
        // Report and duplicates are saved together so that syncReport restores the same pair;
        // called from both onStop and onSaveInstanceState.
        reportRespository.saveReport(getReport());
        reportRespository.saveDuplicateIssues(getDuplicateIssues());
    }

    public void syncReport() {
        // Replaces the in-memory report and duplicates with whatever the repository holds, so
        // after clearReport this picks up the repository's cleared state.
        setReport(reportRespository.loadReport());
        setDuplicateIssues(reportRespository.loadDuplicateIssues());
    }

    /**
     * Applies the location of a fresh report and marks the report as no longer fresh.
     */
    void loadReport() {
        // A fresh report has not yet had its location applied; applying it with a null address
        // fetches request types and starts reverse geocoding, and notFresh makes sure this happens
        // only once per report.
        if (getReport().isFresh()) {
            updateReportLocation(getReport().getLatLng(), null);
            getReport().notFresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes again in onResume, because onPause unsubscribes; the subscribe calls come in
        // pairs with that unsubscribe.
        subscribeToEventBus();
    }

    public List<Uri> getPendingUris() {
        // Images picked before this fragment resumed are held by the host activity, which must be
        // an ObmenixActivity for this cast to succeed.
        return ((ObmenixActivity) getActivity()).getImageUris();
    }

    public void clearPendingUris() {
        ((ObmenixActivity) getActivity()).clearImageUris();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentInteractionListener.setDefaultStyle();
        // While onboarding is shown the action bar stays hidden; onClickOnboardingButton and
        // onPause show it again.
        if(showOnboarding()) {
            onFragmentInteractionListener.hideActionBar();
        }
        setFragState(FragState.ACTIVE);
        processNotice();
        // Pending image URIs go to the report's image collection with this fragment as callback,
        // then are cleared so the next resume does not add them twice.
        if (!getPendingUris().isEmpty()) {
            getReport().getImageCollection().receiveImages(getPendingUris(), this);
        }
        clearPendingUris();

        // A fresh report's own location takes priority; otherwise a location chosen on the map
        // screen is applied with its address, so no reverse geocode is needed.
        if (getReport().isFresh()) {
            loadReport();
        } else if (pendingLocation != null) {
            updateReportLocation(pendingLocation.latLng(), pendingLocation.getAddress());
            pendingLocation = null;
        }
        refreshReportView();
        subscribeToEventBus();
        // The login result only set a flag in onActivityResult; sending waits until here, after
        // the bus subscription and view refresh above.
        if (isLoginEvent) {
            isLoginEvent = false;
            onLogin(authManager.authenticatedUser());
        }
    }

    private boolean showOnboarding() {
        // Onboarding shows only while the preference, which defaults to true, is still true and
        // the options provider allows it; onClickOnboardingButton sets the preference to false.
        return PrefsUtil.getBoolean("Pref:onboarding_report", true, getAppContext())
                && optionsProvider.showOnboarding();
    }

    private void updateReportLocation(LatLng placeLatLng, String address) {
        // Any location change resets the request type to an empty DetailedServiceRequestType so a
        // category picked for the old place does not carry over; with a null LatLng only this
        // reset happens.
        getReport().setLatLng(placeLatLng);
        getReport().setServiceRequestType(new DetailedServiceRequestType());
        // With a LatLng, request types are fetched asynchronously; a given address is stored
        // directly, otherwise reverse geocoding fills it in later. The view is not refreshed here,
        // so callers call refreshReportView themselves.
        if (placeLatLng != null) {
            getRequestTypes(placeLatLng);
            if(address != null) {
                getReport().setAddress(address);
            } else {
                reverseGeocode(placeLatLng);
            }
        }
    }

    /**
     * Respond to the the completion of a Report request through the POST verb
     * call to the ObmeNix API endpoint.
     *
     * @param event issue created event object, containing the real information from the server
     */
    @Subscribe public void onIssueCreatedEvent(IssueCreatedEvent event) {
        setFragState(FragState.ACTIVE);
        // Only HTTP 201 counts as success: the stored report is cleared and reloaded, the report
        // notice is emptied, the issue notice is set and the new issue's detail screen opens. Any
        // other code leaves the report in place and stores the notice for processNotice, which
        // onResume calls.
        if (event.getResponse().code() == HttpURLConnection.HTTP_CREATED) {
            reportRespository.clearReport();
            syncReport();
            getReportModel().setNotice(NoticeItem.emptyNotice());
            getIssueModel().setNotice(event.getNoticeItem());
            getIssueModel().setNoticeIssue(event.getIssue().getId());
            IssueDetailActivity.startActivity(getContext(), event.getIssue(),
                    "com.obmenix.actions.ISSUE_DETAIL_NOTIF");
            obmeNixRatingHandler.applyRule(ReportsRule.REPORTS_RULE_NAME);
        } else {
            getReportModel().setNotice(event.getNoticeItem());
        }
    }

    /**
     * Sends the pending report once the user has logged in, if the login was
     * started from the submit action.
     *
     * @param user the authenticated user whose info is attached to the report
     */
    public void onLogin(User user) {
        // Runs from onResume after a successful login; it sends only when the login was started by
        // launchLoginActivity's send-on-return action and a user is available.
        if (pageParams != null && user != null) {
            if ("com.obmenix.actions.SEND_REPORT_ON_RETURN".equals(pageParams.getActionExtra())) {
                getReport().setUserInfo(user);
                prepareAndSendReport();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving here as well as in onStop keeps the report in the repository when the system
        // saves state without a later stop.
        saveReport();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentInteractionListener.showActionBar();
        // Leaving the foreground drops map listeners, bus events and the three network calls;
        // getRequestTypes checks isCanceled before showing results.
        mapHelper.unregisterListeners();
        unSubscribeFromEventBus();
        cancelRequests();
    }

    @Override
    public void onStop() {
        super.onStop();
        saveReport();
        if(imageViewerHelper != null) {
            imageViewerHelper.cancel();
        }
    }

    private void cancelRequests() {
        if (serviceRequestTypesResponseCall != null) {
            serviceRequestTypesResponseCall.cancel();
        }
        if (detailedServiceRequestTypeCall != null) {
            detailedServiceRequestTypeCall.cancel();
        }
        if (potentialDuplicateIssuesCall != null) {
            potentialDuplicateIssuesCall.cancel();
        }
    }

    private void initMapFragAndServices() {
        // The minimap goes into the rpt_minimap_container view with this fragment as ready
        // callback, and onMapReady later receives the GoogleMap.
        mapHelper.initMap(this, this, R.id.rpt_minimap_container, getMapOptions());
    }

    private GoogleMapOptions getMapOptions() {
        // The last known device location, which may be unavailable, seeds the minimap options;
        // zoom gestures are off because tapping the map card opens the full map screen instead.
        Location lastLocation = locationAdapter.getLastLocationIfAvailable();
        GoogleMapOptions googleMapOptions = MapOptionsFactory.getMiniMapOptions(lastLocation);
        googleMapOptions.zoomGesturesEnabled(false);
        return googleMapOptions;
    }

    /**
     * These are the references necessary for understanding user input events and
     * to set up subsequent behavior.
     */
    private void setReferences() {
        // These views are looked up by id on rootFrag rather than bound by ButterKnife, so this
        // must run after onCreateView has assigned rootFrag.
        addressEditText = rootFrag.findViewById(R.id.rpt_location_address);
        followupRow = rootFrag.findViewById(R.id.rpt_row_followup);
        categoryParentRow = rootFrag.findViewById(R.id.rpt_cat_instructions);
        mKeepAnonymousCheckBox = rootFrag.findViewById(R.id.rpt_keep_anonymous);
    }

    @OnClick(R.id.rpt_location_address_edit) void onLocationAddressEditClicked(View v) {
        // The keyboard is hidden before the address is compared and possibly geocoded.
        FormUtil.hideKeyboard(v);
        handleAddressEdit();
    }

    @OnClick(R.id.rpt_submit_btn) void onSubmitReportClicked() {
        prepareAndSendReport();
    }

    @OnClick(R.id.rpt_use_current_location_btn) void onUseCurrentLocationClicked() {
        // Location arrives later as a LocationUpdateEvent, or as a timeout or not-enabled event;
        // when permission is missing, onRequestPermissionsResult starts the updates after a grant.
        authorizeAndStartLocationUpdates();
        eventTracker.trackReportGeocodedEvent();
    }

    @OnClick(R.id.rpt_cancel_btn) void onReportCancelClicked() {
        // The positive button, labelled save, only dismisses the dialog and keeps the report,
        // which onStop later persists; the negative button, labelled delete, tracks the event and
        // discards the report through cancelReport.
        new AlertDialog.Builder(getContext(), R.style.SCF_CustomAlertDialog)
                .setTitle(R.string.dialog_confirmation)
                .setMessage(R.string.rpt_delete_warning)
                .setPositiveButton(R.string.save_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.delete_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eventTracker.trackReportCancelledEvent();
                        cancelReport();
                    }
                }).show();
    }

    @OnClick(R.id.rpt_category_btn) void onCategoryBtnClicked() {
        Intent intent = new Intent(getContext(), ServiceRequestTypeActivity.class);
        // The current LatLng goes under "EXTRA_REPORT" so the picker can list types for that
        // place; its result comes back in getCategoryResult.
        intent.putExtra("EXTRA_REPORT", getReport().getLatLng());
        startActivityForResult(intent, RequestCodes.PICK_SERVICE_REQUEST_TYPE);
    }

    /* RESULT HANDLER */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case RequestCodes.REPORT_GALLERY:
                receiveGalleryIntent(getReport().getImageCollection(), data, resultCode);
                break;
            case RequestCodes.REPORT_CAMERA:
                receiveCameraIntent(getReport().getImageCollection(), data, resultCode);
                break;
            case RequestCodes.REQUEST_LOGIN:
                receiveLoginResult(data, resultCode);
            // Case REQUEST_LOGIN has no break, so a login result also goes on to the superclass
            // handler after receiveLoginResult has run.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
            // Cases PICK_SERVICE_REQUEST_TYPE and REQUEST_REPORT_MAP are listed after default, but
            // Java still matches them by value, so their results reach these handlers and not the
            // superclass.
            case RequestCodes.PICK_SERVICE_REQUEST_TYPE:
                getCategoryResult(resultCode, data);
                break;
            case RequestCodes.REQUEST_REPORT_MAP:
                receiveMapInfo(data, resultCode);
                break;
        }
    }

    private void receiveLoginResult(Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a flag is set here; onResume later calls onLogin with the authenticated user. A
            // cancelled or failed login shows an error instead.
            isLoginEvent = true;
        } else {
            showSnackbar(R.string.err_authentication_failure, Snackbar.LENGTH_LONG);
        }
    }

    private void receiveMapInfo(Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the map screen must return both extras; the single address string fills
            // both address fields of the SimpleLocation, which onResume applies.
            LatLng latLng = intent.getExtras().getParcelable(ReportMapActivity.LATLNG_EXTRA_KEY);
            String address = intent.getExtras().getString(REPORT_ADDRESS_EXTRA_KEY);
            pendingLocation = new SimpleLocation(latLng.latitude, latLng.longitude, address, address);
        }
    }

    private void receiveCameraIntent(MultiImageModel model, Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Camera results are passed as URIs to the image collection, which reports back
            // through the MultiImageModel callbacks such as onFirstImageAdded.
            model.receiveImages(ImageIntentHelper.getUris(intent), this);
            eventTracker.trackReportSelectCameraImage();
        } else {
            // onCameraLaunchSuccess adds the image path before the camera opens, so a cancelled
            // capture removes that last entry again.
            model.removeLastImage();
        }
    }

    private void receiveGalleryIntent(MultiImageModel model, Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled gallery pick needs no cleanup because nothing was added before the
            // picker opened.
            model.receiveImages(ImageIntentHelper.getUris(intent), this);
            eventTracker.trackReportSelectGalleryImage();
        }
    }

    private void getCategoryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ServiceRequestType serviceRequestType = data.getParcelableExtra("EXTRA_REQUEST_TYPE");
            // Picking the same request type again does nothing; a different one starts the detail
            // fetch and the duplicate search in parallel.
            if (!serviceRequestType.equals(getReport().getServiceRequestType())) {
                getServiceRequestTypeDetail(serviceRequestType.getUrl());
                getPotentialDuplicateIssues(serviceRequestType);
            }
        }
    }

    /**
     * Fetch the details of a request type, store them in the report and refresh the view.
     * <p/>
     * On an unsuccessful response or a failure the user is offered a retry.
     *
     * @param url the url of the request type
     */
    private void getServiceRequestTypeDetail(final String url) {
        // The call is kept in a field for cancellation; a response arriving after the fragment has
        // detached is ignored, and a non-successful response offers a retry for the same url.
        detailedServiceRequestTypeCall = scfServiceV2.getRequestType(url);
        detailedServiceRequestTypeCall.enqueue(new RetrofitCallback<DetailedServiceRequestType>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<DetailedServiceRequestType> result) {
                if (getActivity() != null) {
                    if (result.isSuccessful()) {
                        getReport().setServiceRequestType(result.getResponseBody());
                        refreshReportView();
                    } else {
                        detailedServiceRequestTypeRetry(url);
                    }
                }
            }

            @Override
            public void onFailure(RetrofitResult<DetailedServiceRequestType> error) {
                detailedServiceRequestTypeRetry(url);
            }
        });
    }

    /**
     * Retrying re-runs the whole fetch for the same url from the snackbar's action.
     */
    private void detailedServiceRequestTypeRetry(final String url) {
        showReportError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceRequestTypeDetail(url);
            }
        });
    }

    private void getPotentialDuplicateIssues(ServiceRequestType requestType) {
        // Previous duplicate rows are removed first; a request type without a duplicates url
        // leaves the section hidden and starts no request.
        hideDuplicateIssuesContainer();
        if (requestType.getPotentialDuplicateIssuesUrl() != null) {
            potentialDuplicateIssuesCall = scfServiceV2.getPotentialDuplicates(requestType.getPotentialDuplicateIssuesUrl(), true);
            potentialDuplicateIssuesCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {
                @Override
                public void onResponse(RetrofitResult<IssuesResponse> result) {
                    // The list is emptied before the results are added, so each response replaces
                    // the earlier one rather than adding to it; on failure the list is also
                    // emptied.
                    duplicateIssues.clear();
                    if (result.isSuccessful()) {
                        List<Issue> issues = Issue.listFromIssueV2(result.getResponseBody().getIssues());
                        if (!issues.isEmpty()) {
                            duplicateIssues.addAll(issues);
                            eventTracker.trackReportDuplicateIssuesOffered();
                        }
                    }
                    refreshReportView();
                }

                @Override
                public void onFailure(RetrofitResult<IssuesResponse> error) {
                    duplicateIssues.clear();
                }
            });
        }
    }

    /* DUPLICATES */

    private void hideDuplicateIssuesContainer() {
        duplicateIssueContainer.setVisibility(View.GONE);
        duplicateIssueListContainer.removeAllViews();
    }

    private void showDuplicateIssues() {
        duplicateIssueContainer.setVisibility(View.VISIBLE);
        duplicateIssueListContainer.removeAllViews();
        // The plural form follows the count, and the count, the request type's title and the
        // trimmed address text fill the format arguments; two duplicates, for example, select the
        // plural form with 2 as its number.
        String text = getResources().getQuantityString(R.plurals.rpt_duplicate_indicator, duplicateIssues.size(), duplicateIssues.size(), getReport().getServiceRequestType().getTitle(), getAddressEditText());
        duplicateIssueTopText.setText(text);
        for (final Issue issue : duplicateIssues) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.duplicate_issue_row, duplicateIssueListContainer, false);
            TextView summary = ButterKnife.findById(view, R.id.duplicate_issue_summary);
            TextView address = ButterKnife.findById(view, R.id.duplicate_issue_address);
            TextView status = ButterKnife.findById(view, R.id.duplicate_issue_status);
            CheckBox star = ButterKnife.findById(view, R.id.row_duplicate_iss_btn_star);
            // The star reflects whether the user already follows the issue; checking it opens the
            // detail with a follow request, unchecking opens the plain detail.
            star.setChecked(issue.isFollowing());
            star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        onFragmentInteractionListener.showIssueDetailAndFollow(issue);
                        eventTracker.trackReportDuplicateIssueFollow();
                    } else {
                        onFragmentInteractionListener.showIssueDetail(issue);
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFragmentInteractionListener.showIssueDetail(issue);
                }
            });
            summary.setText(issue.getSummary());
            address.setText(issue.getAddress());
            status.setText(issue.getStatus());
            // The status pill is the shared pill drawable tinted with the colour StatusColor
            // returns for this issue's status.
            int statusColor = StatusColor.getBackground(issue.getStatus(), getContext());
            Drawable pillBackgroundDrawable = DisplayUtil.tintColor(getContext(), R.drawable.dw_pill_background, statusColor);
            DisplayUtil.setBackground(status, pillBackgroundDrawable);
            duplicateIssueListContainer.addView(view);
        }
    }

    /* JURISDICTION */

    public void showOrHideAppJurisdictionText() {
        DetailedServiceRequestType requestType = getReport().getServiceRequestType();
        // A null notice hides the jurisdiction text container.
        String message = getJurisdictionNotice(requestType);
        if (message != null) {
            favoredRequestTextContainer.setVisibility(View.VISIBLE);
            favoredRequestTextview.setText(message);
        } else {
            favoredRequestTextContainer.setVisibility(View.GONE);
        }
    }

    @Nullable private String getJurisdictionNotice(DetailedServiceRequestType requestType) {
        // A notice is produced only when the option is enabled and a request type exists; a
        // foreign type takes priority and names its organisation, an unaffiliated one gets a
        // generic notice, and any other type gets null.
        if (optionsProvider.showOutsideZonesNotice() && requestType != null) {
            if (requestType.isForeign()) {
                return getString(R.string.rpt_outside_zones_notice, requestType.getOrganization());
            } else if (requestType.isUnaffiliated()) {
                return getString(R.string.rpt_outside_zones_notice_no_affiliation);
            }
        }
        return null;
    }


    /* SETUP LISTENERS */
    private void setupListeners() {
        final CompoundButton.OnCheckedChangeListener mAnonymousReportCheckBoxListener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The checkbox state is written straight into the report; refreshReportView also
                // sets the box from the report, and that setChecked fires this listener with the
                // same value.
                getReport().setAnonymizeReporter(isChecked);
            }
        };

        addressEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is consumed and starts a geocode; any other action
                // returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FormUtil.hideKeyboard(v);
                    geocode();
                    handled = true;
                }
                return handled;
            }
        });

        // restore the report address when the keyboard is dismissed with back
        addressEditText.setOnEditTextImeBackListener(new EditTextWithBackDetect.EditTextImeBackListener() {
            @Override public void onImeBack(final EditTextWithBackDetect editTxtBack, final String text) {
                // Backing out of the keyboard discards unsubmitted edits by restoring the report's
                // stored address into the field.
                if (!text.equals(getReport().getAddress())) {
                    editTxtBack.setText(getReport().getAddress());
                }
            }
        });

        // setup anonymous user report listener
        mKeepAnonymousCheckBox.setOnCheckedChangeListener(mAnonymousReportCheckBoxListener);

    }

    private void launchCamera() {
        CameraHelper cameraHelper = new CameraHelper(this, this);
        // Camera and storage guards share one request code and are merged, so a single grant
        // result in onRequestPermissionsResult relaunches the camera.
        PermissionGuard cameraGuard = PermissionGuard.cameraGuard(R.string.report_camera_permission_rationale, RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA, this);
        PermissionGuard storageGuard = PermissionGuard.storageGuard(R.string.report_camera_permission_rationale, RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA, this);
        PermissionGuard combinedGuard = cameraGuard.merge(storageGuard);

        // The camera opens only when both permissions are held.
        if (combinedGuard.permitted(getView())) {
            cameraHelper.launchCamera(RequestCodes.REPORT_CAMERA);
        }
    }

    /*
     * Editing an address string in the address field after it has been entered,
     * requires geocoding a new location for that address.
     */
    protected void handleAddressEdit() {
        // Want to run geocode if a new address string has been set
        boolean addrEdit = checkAddressModified();
        // if we changed it, we should get a new location
        if (addrEdit) {
            geocode(); // get new location for the address
            eventTracker.trackUserInputAddressEvent();
        }
        // clean up the UI
        addressRow.requestFocus(); // moves focus away from the address field
    }

    /**
     * A list of errors are attached to the notice object and they must be outputted to the
     * view after they have been received.
     */
    @Subscribe public void onIssueFailureEvent(IssueFailureEvent event) {
        // Errors are shown at the top of the scroll view; unlike the created event's failure
        // branch, the notice is processed immediately here.
        rptScrollview.scrollTo(0, 0);
        setFragState(FragState.ACTIVE);
        getReportModel().setNotice(event.getNoticeItem());
        processNotice();
    }

    @Subscribe public void onIssueModeratedEvent(IssueModeratedEvent e) {
        // A moderated report is discarded straight away and the indefinite snackbar explains why.
        cancelReport();
        rptScrollview.scrollTo(0, 0);
        setFragState(FragState.ACTIVE);
        Snackbar.make(rootFrag, R.string.issue_moderated_message, Snackbar.LENGTH_INDEFINITE).show();
    }

    private void reverseGeocode(LatLng latLng) {
        // The receiver keeps the LatLng and this fragment as callback, and its Handler is created
        // on the calling thread; the host activity starts the lookup, so the activity must be an
        // ObmenixActivity.
        reverseGeocodeReceiver = new ReverseGeocodeReceiver(getContext(), new Handler(), latLng, this);
        ((ObmenixActivity) getActivity()).startReverseGeocode(reverseGeocodeReceiver);
    }

    @Override public void onReverseGeocodeSuccess(ReverseGeocodeReceiver reverseGeocodeReceiver) {
        if(getActivity() != null) {
            // The attached check keeps a late result from touching views after the fragment has
            // detached.
            showGeocodedAddress(reverseGeocodeReceiver.getBestAddressString());
        }
    }

    @Override public void onReverseGeocodeFailure(ReverseGeocodeReceiver reverseGeocodeReceiver) {
        if(getActivity() != null) {
            // Failure takes the same path as success, showing whatever best address string the
            // receiver holds.
            showGeocodedAddress(reverseGeocodeReceiver.getBestAddressString());
        }
    }

    /**
     * Starts the forward geocode loader for the address the user entered.
     */
    private void geocode() {
        // The untrimmed text is stored in the report before the lookup, so the report keeps the
        // typed address even when geocoding finds nothing.
        String userEnteredAddress = addressEditText.getText().toString();
        getReport().setAddress(userEnteredAddress);
        // BUSY lasts until onLoadFinished sets the state back to ACTIVE.
        setFragState(FragState.BUSY);
        Bundle bundle = new Bundle();
        bundle.putString(REPORT_ADDRESS_EXTRA_KEY, userEnteredAddress);
        bundle.putParcelable(REPORT_LOCATION_EXTRA_KEY, getReport().getLatLng());
        // restartLoader discards any earlier geocode loader with this id, so only the latest
        // search text is processed.
        getLoaderManager().restartLoader(FORWARD_GEOCODE_LOADER, bundle, this);
    }

    public void notifyUser(int message) {
        Snackbar.make(rootFrag, message, Snackbar.LENGTH_SHORT).show();
    }

    public void notifyUser(String message) {
        Snackbar.make(rootFrag, message, Snackbar.LENGTH_SHORT).show();
    }

    private void getRequestTypes(final LatLng latLng) {
        // Request types are looked up by latitude and longitude with the third argument null; a
        // result for a call already cancelled in onPause is not shown.
        serviceRequestTypesResponseCall = scfServiceV2.getRequestTypes(latLng.latitude, latLng.longitude, null);
        serviceRequestTypesResponseCall.enqueue(new RetrofitCallback<ServiceRequestTypesResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<ServiceRequestTypesResponse> result) {
                if (result.isSuccessful()) {
                    if (!serviceRequestTypesResponseCall.isCanceled()) {
                        showServiceRequestTypes(result.getResponseBody().getRequestTypes());
                    }
                } else {
                    getRequestTypesRetry(latLng);
                }
            }

            @Override
            public void onFailure(RetrofitResult<ServiceRequestTypesResponse> error) {
                getRequestTypesRetry(latLng);
            }
        });
    }

    private void getRequestTypesRetry(final LatLng latLng) {
        showReportError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRequestTypes(latLng);
            }
        });
    }

    private void showReportError(View.OnClickListener action) {
        // The indefinite snackbar stays until the user acts or another snackbar replaces it; its
        // retry button runs the supplied action.
        Snackbar.make(rootFrag, R.string.err_network_error, Snackbar.LENGTH_INDEFINITE).setAction(R.string.err_retry_btn_text, action).show();
    }

    private void showServiceRequestTypes(List<ServiceRequestType> requestTypes) {
        // A new request type list makes old duplicates stale, so they are cleared before the count
        // is stored.
        duplicateIssues.clear();
        getReport().setCategoriesListSize(requestTypes.size());
        // The stored count picks the path: many types leave an empty type for the user to choose,
        // exactly one fetches that type's details directly, and none shows the no-request-types
        // dialog. A list of one, for example, fetches requestTypes.get(0).
        if (getReport().hasManyCategoriesAvailable()) {
            getReport().setServiceRequestType(new DetailedServiceRequestType());
        } else if (getReport().hasOneCategoryAvailable()) {
            getServiceRequestTypeDetail(requestTypes.get(0).getUrl());
        } else {
            showNoRequestTypeDialog();
        }
        refreshReportView();
    }

    private void showNoRequestTypeDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.no_request_types_title)
                .setMessage(R.string.no_request_types_body)
                .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void resetRequestTypeView() {
        // Returns the category row to its unchosen state: label text reset, questions removed,
        // follow-up title and jurisdiction notice hidden.
        categoryView.setVisibility(View.VISIBLE);
        rptCategoryLabel.setText(R.string.rpt_category_label);
        followupContainer.removeAllViews();
        followupTitle.setVisibility(View.GONE);
        favoredRequestTextContainer.setVisibility(View.GONE);
    }

    protected void showQuestions(List<Question> questions) {
        followupContainer.removeAllViews();
        for (Question question : questions) {
            // The question with primary key "summary" is prefilled with the request type's title;
            // every other question starts with no default answer.
            String defaultAnswerText = null;
            // set summary default answer as main category description
            if (question.getPrimaryKey().equals("summary")) {
                defaultAnswerText = getReport().getServiceRequestType().getTitle();
            }
            // The factory adds the widget to followupContainer and may return null, in which case
            // that question gets no answer callback.
            QuestionInterface questionWidget = QuestionFactory.getQuestionWidget(question, followupContainer, defaultAnswerText, getActivity());
            if (questionWidget != null) {
                questionWidget.setOnAnswerCallback(questionCallback);
            }
        }
        // The follow-up title shows only when at least one question exists.
        followupTitle.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Answers go straight into the report as widgets set or clear them; removal of a null answer
     * is ignored.
     */
    final QuestionInterface.OnAnswerSetCallback questionCallback = new QuestionInterface.OnAnswerSetCallback() {
        @Override
        public void onSetAnswer(Answer answer) {
            getReport().addAnswer(answer);
        }

        @Override
        public void onRemoveAnswer(Answer answer) {
            if (answer != null) {
                getReport().removeAnswer(answer);
            }
        }
    };

    /**
     * Change the address area in the report to the geocoded address
     *
     * @param addressString the geocoded address string
     */
    protected void showGeocodedAddress(@NonNull String addressString) {
        // The address is written to the report and to the field together, so the two stay equal
        // after a geocode.
        getReport().setAddress(addressString);
        setAddressString(addressString);
    }

    protected void setAddressString(String addr) {
        addressEditText.setText(addr);
    }

    /**
     * Compare the entered address with the existing report address
     *
     * @return true if the entered address is not empty and differs from the report address
     */
    private boolean checkAddressModified() {
        boolean modified = false;
        if (getReport() != null) {
            String reportAddress = getReport().getAddress();
            // The field is trimmed before comparing and an empty field never counts as modified;
            // with a report address of "5 Oak St" and a field of " 5 Oak St ", the texts match and
            // no geocode runs.
            if (!getAddressEditText().isEmpty() && !TextUtils.equals(getAddressEditText(), reportAddress)) {
                modified = true;
            }
        }
        return modified;
    }

    private String getAddressEditText() {
        return addressEditText.getText().toString().trim();
    }

    protected void resetQuestionsView() {
        // Shows the follow-up row with an empty container, ready for showQuestions to fill.
        followupRow.setVisibility(View.VISIBLE);
        followupContainer.removeAllViews();
        followupContainer.invalidate();
        followupContainer.requestLayout();
    }

    /**
     * Hide the question view so that it can be a fresh display for the new question set
     */
    protected void hideQuestionsView() {
        // Looks the container up again by id, which is the same view as the bound
        // followupContainer field.
        ViewGroup followupContainer = rootFrag.findViewById(R.id.rpt_followup_container);
        followupContainer.removeAllViews();
        followupContainer.invalidate();
        followupContainer.requestLayout();
        // Unlike resetQuestionsView, this hides the whole follow-up row, which refreshReportView
        // does when the report has no location.
        followupRow.setVisibility(View.GONE);
        followupRow.invalidate();
        followupRow.requestLayout();
    }

    private void hideCategoryRow() {
        categoryParentRow.setVisibility(View.GONE);
    }

    private void showCategoryRow() {
        categoryParentRow.setVisibility(View.VISIBLE);
    }

    /**
     * <p>
     * Submit the report if it meets valid criteria
     * <p>
     * The report must have an address and a request type, and every required
     * question must be answered.
     */
    protected void prepareAndSendReport() {
        // Validation runs before the authentication check, so an invalid report never sends the
        // user to login; after a login onLogin re-enters here.
        if (isValidReport()) {
            if (!isAuth()) {
                launchLoginActivity();
            } else {
                // Request code PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE brings the user back to
                // prepareAndSendReport through onRequestPermissionsResult once the permission is
                // granted.
                PermissionGuard storageGuard = PermissionGuard.storageGuard(R.string.report_write_permission_rationale, RequestCodes.PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE, this);
                // Storage permission is requested only when images are attached; a report without
                // images is sent at once.
                if (getReport().getImageCollection().getImagePaths().isEmpty() || storageGuard.permitted(getView())) {
                    send();
                }
            }
        }
    }

    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) private void send() {
        // BUSY lasts until a created, failure or moderated event sets the fragment back to ACTIVE.
        setFragState(FragState.BUSY);
        User user = authManager.authenticatedUser();
        getReport().setUserInfo(user);
        Intent reportUploadIntent = new Intent(getActivity(), ReportUploadService.class);
        reportUploadIntent.setAction("com.obmenix.actions.UPLOAD_REPORT");
        Report report = getReport();
        // The report is marked as sending and passed whole to ReportUploadService under
        // "report_bundle"; the service's outcome comes back as bus events.
        report.setState("ReportState:SENDING");
        reportUploadIntent.putExtra("report_bundle", report);
        getActivity().startService(reportUploadIntent);
    }

    /**
     * Display a notification message for any violations of the valid criteria
     *
     * @return valid boolean
     */
    private boolean isValidReport() {
        boolean valid = true;

        // we need to have an address
        if (StringUtils.isEmpty(addressEditText.getText().toString())) {
            valid = false;
            addressEditText.setError(getString(R.string.rpt_enter_location));
            notifyUser(R.string.rpt_enter_location);
        } else if (!getReport().hasRequestType()) {
            valid = false;
            notifyUser(R.string.rpt_enter_category);
        }

        /*
        * iterate through the question list and notify the user
        * about every required question that is not answered.
        */
        for (Question q : getReport().getQuestions()) {
            if (q.isRequired()) {
                Answer answer = q.getSelectedAnswer();
                // An answer is missing when none is selected or when its text is empty.
                if (answer == null || answer.getAnswer().length() < 1) {
                    valid = false;
                    String s = getString(R.string.rpt_enter_followup, q.getQuestionText());
                    notifyUser(s);
                }
            }
        }

        return valid;
    }

    /* AUTHENTICATION EVENTS */
    private void launchLoginActivity() {
        // The params record the send-on-return action that onLogin checks when the login result
        // comes back.
        pageParams = PageParamsFactory.getReportParamsWithAction(getActivity(), "com.obmenix.actions.SEND_REPORT_ON_RETURN");
        startActivityForResult(new Intent(getContext(), LoginActivity.class), RequestCodes.REQUEST_LOGIN);
    }

    /**
     * @return returns true if the user is authenticated
     */
    private boolean isAuth() {
        return authManager.isAuthenticated();
    }

    /**
     * Open the report map with the current report location, address and camera position.
     */
    protected void showMapFrag() {
        // The camera position is null until onMapReady has stored the map; the map screen's result
        // returns in receiveMapInfo.
        CameraPosition pos = mMap == null ? null : mMap.getCameraPosition();
        Report report = getReport();
        startActivityForResult(
                ReportMapActivity.startIntent(getActivity(), report.getLatLng(), pos, report.getAddress()),
                RequestCodes.REQUEST_REPORT_MAP
        );
    }

    /**
     * Cancel. We clear the report from the db.
     * <p>
     * We then have to re-sync the report into this instance's variable for report,
     * load it if it is fresh and refresh the view.
     */
    protected void cancelReport() {
        // Clearing is followed by sync and load because the repository's replacement report may be
        // fresh, in which case loadReport applies its location before the view is redrawn.
        reportRespository.clearReport();
        syncReport();
        loadReport();
        refreshReportView();
    }

    private void refreshReportView() {
        // While onboarding is shown only the onboarding view is visible and nothing else is
        // rebuilt.
        if(showOnboarding()) {
            issuesOnboarding.setVisibility(View.VISIBLE);
            rptScrollview.setVisibility(View.GONE);
        } else {
            imageViewerHelper = new ImageViewerHelper(imageContainer, getReport().getImageCollection(), this);
            imageViewerHelper.refresh();
            // Submit is enabled by default and disabled only in the branch below, where a location
            // exists but no request type is offered.
            reportSubmitBtn.setEnabled(true);
            showOrHideAppJurisdictionText();
            mKeepAnonymousCheckBox.setChecked(getReport().getAnonymizeReporter());
            setAddressString(getReport().getAddress());
            if(duplicateIssues.isEmpty()) {
                hideDuplicateIssuesContainer();
            } else {
                showDuplicateIssues();
            }
            // The category row is hidden first and shown again only when several request types are
            // available.
            hideCategoryRow();
            if (getReport().getLatLng() == null) {
                noPlaceInstructionsContainer.setVisibility(View.VISIBLE);
                hideQuestionsView();
            } else {
                noPlaceInstructionsContainer.setVisibility(View.GONE);
                // With many types the user picks a category and its questions appear once one is
                // chosen; with exactly one, its questions show directly because
                // showServiceRequestTypes already fetched its details.
                if (getReport().hasManyCategoriesAvailable()) {
                    showCategoryRow();
                    categoryView.setVisibility(View.GONE);
                    resetQuestionsView();
                    if (getReport().hasRequestType()) {
                        rptCategoryLabel.setText(getReport().getServiceRequestType().getTitle());
                        showQuestions(getReport().getQuestions());
                    } else {
                        rptCategoryLabel.setText(R.string.rpt_category_label);
                        resetRequestTypeView();
                    }
                } else if (getReport().hasOneCategoryAvailable()) {
                    resetQuestionsView();
                    showQuestions(getReport().getQuestions());
                } else {
                    reportSubmitBtn.setEnabled(false);
                }
            }
            updateMapCamera();
        }
    }

    @OnClick(R.id.rpt_map_container) void onMapCardClicked() {
        showMapFrag();
    }

    private void updateMapCamera() {
        // Update the cameraUpdate whenever we get a new location
        if(!showOnboarding() && mMap != null && getReport().getLatLng() != null) {
            CameraUpdate camUpdate = CameraUpdateFactory.newLatLngZoom(getReport().getLatLng(), DEFAULT_MAP_ZOOM);
            // The camera animates over 1200 milliseconds to the report's LatLng at zoom 16, and
            // clear removes any markers or shapes on the minimap.
            mMap.animateCamera(camUpdate, 1200, null);
            mMap.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA:
                // Request code PERMISSIONS_REPORT_REQUEST_CAMERA covers both camera and storage,
                // because launchCamera merges the two guards under the same code.
                if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                    launchCamera();
                } else {
                    Snackbar.make(addressEditText, R.string.err_camera, Snackbar.LENGTH_SHORT).show();
                }
                break;
            // A location grant starts the high accuracy updates directly; a denial is silent here.
            case RequestCodes.PERMISSIONS_REPORT_REQUEST_FINE_LOCATION:
                if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                    startLocationUpdates();
                }
                break;
            // A storage grant re-enters prepareAndSendReport, which runs its checks again before
            // sending.
            case RequestCodes.PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE:
                if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                    prepareAndSendReport();
                } else {
                    Snackbar.make(addressEditText, R.string.err_report_not_uploaded, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void authorizeAndStartLocationUpdates() {
        PermissionGuard permissionGuard = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_REQUEST_FINE_LOCATION, this);

        if (permissionGuard.permitted(addressEditText)) {
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        // BUSY lasts until a location update, timeout or not-enabled event sets the state back to
        // ACTIVE.
        setFragState(FragState.BUSY);
        locationAdapter.startHighAccuracyLocationUpdates();
    }

    //camera
    @Override
    public void onCameraButtonClicked() {
        launchCamera();
    }

    //gallery
    @Override
    public void onGalleryButtonClicked() {
        startActivityForResult(GalleryPicker.getIntent(), RequestCodes.REPORT_GALLERY);
    }

    @Override
    public void onCameraLaunchSuccess(Uri uri) {
        // The path is added before the capture result arrives; receiveCameraIntent removes it
        // again when the capture is cancelled.
        getReport().getImageCollection().addImagePath(uri);
    }

    @Override
    public void onCameraLaunchFailure() {
        Snackbar.make(addressEditText, R.string.err_camera, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onImageNumberExceeded(int extraImages) {
        // extraImages, the number of images the collection did not accept, fills the warning text.
        String warning = getString(R.string.rpt_extra_images, extraImages);
        Snackbar.make(addressEditText, warning, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void onFirstImageAdded() {
        if(getReport() != null && getReport().getPrimaryImagePath() != null) {
            // A LatLng that ImageUtil extracts from the primary image replaces the report
            // location, which starts a request type fetch and reverse geocode; an image without
            // one leaves the location unchanged.
            LatLng imageGpsLatLng = ImageUtil.extractLatLongFromImage(getReport().getPrimaryImagePath(), getContext().getApplicationContext());
            if(imageGpsLatLng != null) {
                updateReportLocation(imageGpsLatLng, null);
                refreshReportView();
                eventTracker.trackReportLatLngFromImageEvent();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Refreshing once the map exists lets updateMapCamera move to a location that was set
        // before the map was ready.
        mMap = googleMap;
        refreshReportView();
    }

    @Override
    public Loader<List<Address>> onCreateLoader(int id, Bundle args) {
        // The loader receives the typed address and the report's current LatLng from the bundle
        // built in geocode.
        return new ForwardGeocodeLoader(getContext(), args.getString(REPORT_ADDRESS_EXTRA_KEY),
                args.getParcelable(REPORT_LOCATION_EXTRA_KEY));
    }

    @Override
    public void onLoadFinished(Loader<List<Address>> loader, List<Address> data) {
        setFragState(FragState.ACTIVE);
        processAddress(data);
        // Destroying the loader after use keeps its cached result from being delivered again.
        getLoaderManager().destroyLoader(FORWARD_GEOCODE_LOADER);
    }

    public void processAddress(List<Address> locations) {
        // An empty result only notifies the user; otherwise the first address wins and its address
        // text is stored directly, so no reverse geocode follows.
        if (locations.isEmpty()) {
            notifyUser(R.string.rpt_address_unknown);
        } else {
            SimpleLocation location = SimpleLocation.fromAddress(locations.get(0));
            updateReportLocation(location.latLng(), location.getAddress());
            refreshReportView();
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Address>> loader) {

    }

    /*
     * Location Events
     */

    @Subscribe public void onLocationUpdated(LocationUpdateEvent event) {
        setFragState(FragState.ACTIVE);
        // Only the first fix is used: updates stop right after it has been applied as the report
        // location.
        updateReportLocation(event.getLatLng(), null);
        refreshReportView();
        locationAdapter.stopActiveLocationUpdates();
    }

    @Subscribe public void onLocationTimeout(LocationTimeoutEvent event) {
        setFragState(FragState.ACTIVE);
        // A timeout ends the busy state and stops updates without changing the report.
        locationAdapter.stopActiveLocationUpdates();
    }

    @Subscribe public void onLocationNotEnabledEvent(LocationNotEnabledEvent event) {
        setFragState(FragState.ACTIVE);
        // The snackbar stays until dismissed, and its action opens the system location settings as
        // a new task.
        Snackbar.make(addressEditText, R.string.enable_gps_message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.menu_settings,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(settingsIntent);
                    }
                }).show();
    }

    @OnClick(R.id.expandable_button) void onClickExpandableLayout() {
        expandableLayout.toggle();
    }

    @BindView(R.id.expandable_layout) ExpandableLayout expandableLayout;

    @OnClick(R.id.issues_onboarding_button) void onClickOnboardingButton() {
        // Dismissing onboarding is stored permanently, so showOnboarding returns false from then
        // on and refreshReportView draws the report.
        PrefsUtil.putBoolean("Pref:onboarding_report", false, getContext());
        issuesOnboarding.setVisibility(View.GONE);
        onFragmentInteractionListener.showActionBar();
        rptScrollview.setVisibility(View.VISIBLE);
        refreshReportView();
    }

    // *** Interaction ***

    public interface OnFragmentInteractionListener extends OnObmeNixListener {
        void showIssueDetail(Issue issue);
        void showIssueDetailAndFollow(Issue issue);
    }
}
