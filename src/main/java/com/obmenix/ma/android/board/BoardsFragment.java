package com.obmenix.ma.android.board;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.BrandingAdapter;
import com.obmenix.ma.android.adapters.PlaceAdapter;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.board.domain.BoardViewModel;
import com.obmenix.ma.android.board.presentation.BoardsPresenter;
import com.obmenix.ma.android.board.presentation.BoardsView;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule;
import com.obmenix.ma.android.events.LocationUpdateEvent;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.fragments.WebviewFrag;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.PrefsUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Bulletin boards of the community place: the chosen board styled by its colours, a picker when
 * several boards exist and none is chosen, and the empty states when there is no place or no
 * board. The host context must implement {@link OnBoardsInteractionListener}.
 */
public class BoardsFragment extends BaseFrag implements BoardsView, OnMapAndViewReadyListener.Callback {

    /**
     * The default is true, so the onboarding card shows until its button stores false.
     */
    private static final String PREF_ONBOARDING_BOARDS = "Pref:onboarding_boards";
    /**
     * Every camera move uses this zoom, so the background never adjusts to the size of the place.
     */
    private static final float DEFAULT_MAP_ZOOM = 12;
    /**
     * Buttons sit two to a row, while the banner and footer take all spans (see getSpanSize).
     */
    private static final int GRID_SPAN_COUNT = 2;

    /**
     * Own fields: the members injector sets these directly, so they live in this package.
     */
    @Inject Bus bus;
    @Inject Retrofit retrofit;
    @Inject SCFServiceV3 scfServiceV3;
    @Inject PlaceProvider placeProvider;
    @Inject EventTracker eventTracker;
    @Inject BoardsPresenter boardsPresenter;
    @Inject MapHelper mapHelper;
    @Inject AuthManagerHelper authManager;
    @Inject OptionsProvider optionsProvider;

    @BindView(R.id.map_background) FrameLayout mapBackground;
    @BindView(R.id.boards_place_attribution) TextView placeAttribution;
    @BindView(R.id.bulletin_board_container) RecyclerView bulletinBoardGridRV;
    @BindView(R.id.bulletin_board) ViewGroup bulletinBoard;
    @BindView(R.id.branding_picker_layout) View brandingPickerLayout;
    @BindView(R.id.board_empty_branding_state) View placeEmptyBrandingStateView;
    @BindView(R.id.place_empty_state) View placeEmptyStateView;
    @BindView(R.id.branding_picker_container) RecyclerView brandingPickerRV;
    @BindView(R.id.branding_only_report) LinearLayout brandingOnlyReport;
    @BindView(R.id.branding_only_issues) LinearLayout brandingOnlyIssues;
    @BindView(R.id.branding_only_issues_icon) ImageView brandingOnlyIssuesIcon;
    @BindView(R.id.branding_only_issues_text) TextView brandingOnlyIssuesText;
    @BindView(R.id.branding_only_report_icon) ImageView brandingOnlyReportIcon;
    @BindView(R.id.branding_only_report_text) TextView brandingOnlyReportText;
    @BindView(R.id.no_button_message) LinearLayout noButtonNoticePanel;
    @BindView(R.id.place_onboarding) View placeOnboarding;
    @BindView(R.id.onboarding_button) TextView onboardingButton;

    /**
     * This is the attached context, set in onAttach. The cast there throws ClassCastException when
     * the host does not implement the listener.
     */
    private OnBoardsInteractionListener boardsInteractionListener;

    /**
     * This stays null until onMapReady. moveMapCamera skips the move until then, and onMapReady
     * moves the camera itself.
     */
    private GoogleMap map;

    /**
     * The model last rendered; the map background is centred on its location.
     */
    private BoardViewModel boardViewModel = new BoardViewModel();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the base fields are set before any base-class
        // code runs during attach.
        application().getNetworkComponent().plus(new BoardsFragmentModule(this)).inject(this);

        super.onAttach(context);

        boardsInteractionListener = (OnBoardsInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds the returned view. The
        // base class keeps it as rootFrag.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.fragment_boards, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // top-level screen: no up arrow
        boardsInteractionListener.disableUpAction();
        // The board images and icons are chosen by the screen's size and density.
        DisplayUtil.getDisplayMetrics(getActivity());

        // The picker list keeps this layout manager, while the board grid gets a new one on every
        // showBoard.
        brandingPickerRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The onboarding card is decided once for each created view. The button also hides it at
        // once.
        placeOnboarding.setVisibility(showOnboarding() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with the unsubscribe in onPause, so location events arrive only while the
        // screen is resumed.
        subscribeToEventBus();
        // The map is initialised again on every resume because onPause unregisters its listeners.
        mapHelper.initMap(this, this, R.id.map_background, getMapOptions());
        // Loaded on every resume, so a community place picked meanwhile is shown.
        boardsPresenter.loadBoards();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The board style belongs to this screen only.
        boardsInteractionListener.setDefaultStyle();
        mapHelper.unregisterListeners();
        unSubscribeFromEventBus();
        // Cancels a load in flight, so no result arrives while paused.
        boardsPresenter.stop();
    }

    private GoogleMapOptions getMapOptions() {
        // The map is only a background: no controls, no gestures.
        GoogleMapOptions googleMapOptions = MapOptionsFactory.getStandardOptions();
        googleMapOptions.zoomControlsEnabled(false);
        googleMapOptions.zoomGesturesEnabled(false);
        return googleMapOptions;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // When a model was rendered before the map existed, the camera catches up to it here.
        moveMapCamera();
    }

    private void moveMapCamera() {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(boardViewModel.getLatlng(), DEFAULT_MAP_ZOOM));
        }
    }

    private boolean showOnboarding() {
        // Both must hold: the user has not dismissed the card, and the options allow onboarding.
        return PrefsUtil.getBoolean(PREF_ONBOARDING_BOARDS, true, getAppContext())
                && optionsProvider.showOnboarding();
    }

    //////////////////////////// BoardsView ////////////////////////////

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * One of four states: no community place, no board for the place, several boards and none
     * chosen (picker), or the chosen board.
     */
    @Override
    public void renderViewModel(final BoardViewModel viewModel) {
        // The model is stored before rendering, so a later onMapReady centres on this model.
        boardViewModel = viewModel;

        // Everything is hidden first, and each branch shows only its own views. The map background
        // is hidden by showBoard alone.
        bulletinBoard.setVisibility(View.GONE);
        brandingPickerLayout.setVisibility(View.GONE);
        placeEmptyBrandingStateView.setVisibility(View.GONE);
        placeEmptyStateView.setVisibility(View.GONE);

        // The order matters because an unknown place is reported before the model is checked for
        // boards.
        if (!viewModel.isKnownLocation()) {
            showMapBackground(false);
            placeEmptyStateView.setVisibility(View.VISIBLE);
        } else if (viewModel.isEmpty()) {
            showMapBackground(true);
            placeEmptyBrandingStateView.setVisibility(View.VISIBLE);
        } else if (!viewModel.hasCurrentBoard()) {
            // The picker sits over the map of the place.
            showMapBackground(true);
            showBrandingPicker(viewModel);
        } else {
            showBoard(viewModel);
        }
    }

    /**
     * Default style with the map of the place behind; the attribution names the place shown.
     */
    private void showMapBackground(boolean knownPlace) {
        // This undoes the board style of an earlier render.
        boardsInteractionListener.setDefaultStyle();
        mapBackground.setVisibility(View.VISIBLE);
        moveMapCamera();
        if (knownPlace) {
            placeAttribution.setText(getString(R.string.boards_place_attribution,
                    placeProvider.getCommunityPlace().getName(getString(R.string.boards_place_default_name))));
            placeAttribution.setVisibility(View.VISIBLE);
        } else {
            placeAttribution.setVisibility(View.GONE);
        }
    }

    private void showBrandingPicker(final BoardViewModel viewModel) {
        brandingPickerLayout.setVisibility(View.VISIBLE);

        // A new adapter is built on every render, with the default scheme for the rows.
        BrandingAdapter brandingAdapter = new BrandingAdapter(getContext(), viewModel.getBoards(), new BoardStyleScheme());
        brandingAdapter.setBulletinBoardItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the row's tag is its board
                boardsPresenter.onBoardClick(viewModel.indexOfBoard((BulletinBoard) v.getTag()));
            }
        });
        brandingPickerRV.setAdapter(brandingAdapter);
    }

    private void showBoard(final BoardViewModel viewModel) {
        final BulletinBoard board = viewModel.getCurrentBoard();
        final BoardStyleScheme boardStyleScheme = new BoardStyleScheme(board.getStyle());

        // One scheme colours both the host and the button rows of this board.
        boardsInteractionListener.setPlaceStyle(boardStyleScheme);
        mapBackground.setVisibility(View.GONE);
        placeAttribution.setVisibility(View.GONE);
        bulletinBoard.setVisibility(View.VISIBLE);

        // The banner row is inflated against the list, which needs its layout manager by then.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GRID_SPAN_COUNT);
        // The layout manager is set before createBannerView inflates the banner row against this
        // list.
        bulletinBoardGridRV.setLayoutManager(layoutManager);

        final List<BulletinBoard.Item> buttons = board.getListItems();
        final PlaceAdapter placeAdapter = new PlaceAdapter(getContext(), createBannerView(board, viewModel),
                buttons, boardStyleScheme);
        placeAdapter.setBulletinBoardItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventTracker.trackMobileButtonClick();
                // the row's tag is its button
                boardsPresenter.boardsButtonClicked((BulletinBoard.Item) v.getTag());
            }
        });

        // Only the first item of the message section becomes the footer. Without that section the
        // adapter has no footer row.
        BulletinBoard.Section messageSection = board.getSectionByStyle(BulletinBoard.Section.Style.message);
        if (messageSection != null) {
            placeAdapter.setFooter(messageSection.getItem(0).getMessageBody());
        } else {
            placeAdapter.disableFooter();
        }

        // banner and footer span the whole width, buttons fill the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With five buttons the rows are: banner, two, two, one, footer.
                return (placeAdapter.isHeader(position) || placeAdapter.isFooter(position)) ? GRID_SPAN_COUNT : 1;
            }
        });
        bulletinBoardGridRV.setAdapter(placeAdapter);

        // A board without buttons shows the notice panel with the report and issues buttons.
        if (buttons.isEmpty()) {
            showBrandingOnlyButtons(boardStyleScheme);
        } else {
            noButtonNoticePanel.setVisibility(View.GONE);
        }
    }

    /**
     * The banner row of the board: banner image (or the title when the board has none) and the
     * icon back to the picker when there are several boards.
     */
    private View createBannerView(BulletinBoard board, BoardViewModel viewModel) {
        // The banner is inflated with the list as its parent only for the layout params. It is not
        // attached, and the adapter shows it as its header.
        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.bulletin_board, bulletinBoardGridRV, false);
        ImageView bannerImage = bannerView.findViewById(R.id.bulletin_board_banner);
        TextView titleView = bannerView.findViewById(R.id.bulletin_board_title);

        BulletinBoard.Item bannerItem = board.getBannerItem();
        if (bannerItem != null) {
            bannerImage.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            Picasso.with(getContext())
                    .load(bannerItem.getBannerImage())
                    .placeholder(R.drawable.pixel_transparent)
                    .error(R.drawable.pixel_transparent)
                    .into(bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(board.getTitle());
        }

        View pickerIcon = bannerView.findViewById(R.id.bulletin_board_picker);
        if (viewModel.shouldShowPickerIcon()) {
            pickerIcon.setVisibility(View.VISIBLE);
            ((TextView) bannerView.findViewById(R.id.bulletin_board_picker_count)).setText(viewModel.getBoardCount());
            pickerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This returns to the picker, which the banner offers only when
                    // shouldShowPickerIcon holds.
                    boardsPresenter.onBrandingPickerClick();
                }
            });
        } else {
            pickerIcon.setVisibility(View.GONE);
        }
        return bannerView;
    }

    /**
     * A board without buttons offers the report and issues screens instead, in the board's
     * colours.
     */
    private void showBrandingOnlyButtons(BoardStyleScheme boardStyleScheme) {
        noButtonNoticePanel.setVisibility(View.VISIBLE);
        // Icons and text take the accent colour, and both panels take the button background.
        final int accentColor = boardStyleScheme.getAccentColor();
        final int buttonBackgroundColor = boardStyleScheme.getButtonBackgroundColor(getContext());

        brandingOnlyReport.setBackgroundColor(buttonBackgroundColor);
        brandingOnlyReportIcon.setImageDrawable(DisplayUtil.tintColor(getContext(), R.drawable.ic_boards_report, accentColor));
        brandingOnlyReportText.setTextColor(accentColor);

        brandingOnlyIssues.setBackgroundColor(buttonBackgroundColor);
        brandingOnlyIssuesIcon.setImageDrawable(DisplayUtil.tintColor(getContext(), R.drawable.ic_boards_issues, accentColor));
        brandingOnlyIssuesText.setTextColor(accentColor);
    }

    @Override
    public void showError(final RetrofitException exception) {
        // A view must exist for the snackbar. Retry reruns the same load that onResume starts.
        Snackbar.make(getView(), NoticeItem.get(exception).getTitle(), Snackbar.LENGTH_LONG)
                .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boardsPresenter.loadBoards();
                    }
                }).show();
    }

    @Override
    public void onButtonClickWebview(String url) {
        // The page takes this screen's place in the same container; back returns here.
        getFragmentManager().beginTransaction()
                .replace(getId(), WebviewFrag.newInstance(url), WebviewFrag.TAG)
                .addToBackStack(WebviewFrag.TAG)
                .commit();
    }

    @Override
    public void onButtonClickPhoneNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onButtonClickBrowser(String url) {
        // This opens the page outside the app, unlike onButtonClickWebview, which keeps it in the
        // back stack.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    //////////////////////////// Events ////////////////////////////

    @Subscribe
    public void onLocationUpdated(LocationUpdateEvent event) {
        // This arrives only between onResume and onPause, while the fragment is subscribed to the
        // bus.
        boardsPresenter.locationChanged();
    }

    //////////////////////////// OnButtonClick Handler ////////////////////////////

    @OnClick(R.id.branding_only_report)
    void onClickReportButton() {
        // The empty-branding state's call to action also opens the report screen.
        boardsInteractionListener.showReport();
    }

    @OnClick(R.id.branding_only_issues)
    void onClickBrandingOnlyButton() {
        boardsInteractionListener.showIssues();
    }

    @OnClick(R.id.onboarding_button)
    void onClickOnboardingButton() {
        // The onboarding flag is cleared for good, so the card stays hidden on later visits.
        PrefsUtil.putBoolean(PREF_ONBOARDING_BOARDS, false, getContext());
        // The card is hidden at once, without waiting for the next onViewCreated.
        placeOnboarding.setVisibility(View.GONE);
    }

    @OnClick(R.id.no_branding_call_to_action)
    void onClickEmptyBrandingStateReport() {
        boardsInteractionListener.showReport();
    }

    @OnClick(R.id.no_place_call_to_action)
    void onClickEmptyStateCityButton() {
        // The Community key picks the place this screen shows. The next onResume loads its boards.
        boardsInteractionListener.pickPlace(PlaceProvider.Key.Community);
    }

    // *** Interaction ***

    /**
     * Implemented by the host: the screens this one leads to.
     */
    public interface OnBoardsInteractionListener extends OnObmeNixListener {
        void showReport();

        void showIssues();

        /**
         * Lets the user pick the place for the key; the host starts the picker with
         * {@link PlaceProvider.Key#intentCode()} and stores the result.
         */
        void pickPlace(PlaceProvider.Key key);
    }
}
