/*
 * Shows a profile screen in one of two states: a signed-in view with the user's name, email,
 * avatar and a two-tab pager of their issues and comments, or a logged-out onboarding panel.
 * Fields are injected in onAttach and arguments are read in onCreate. Each onResume subscribes to
 * the event bus and rebuilds the content from the auth manager's current state, and onPause
 * unsubscribes. A LogoutEvent switches the screen to onboarding at once. Clicks go to the host
 * through OnFragmentInteractionListener, and onAttach casts the host Context to that interface,
 * which throws ClassCastException if the host does not implement it.
 */
package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.config.DedicatedAppManager;
import com.obmenix.ma.android.events.LogoutEvent;
import com.obmenix.ma.android.objects.PageParams;
import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.obmenix.ma.android.util.PrefsUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Profile screen: shows the signed-in user's details and their issues/comments tabs,
 * or a login/register onboarding screen when nobody is signed in.
 */
public class MeFrag extends BaseFrag {
    private static final boolean GLOBAL_DEBUG = false;
    private static final boolean LOCAL_DEBUG = true;

    /**
     * Debug flag that is true only when both flags are true; with GLOBAL_DEBUG false, false &&
     * true gives false.
     */
    private static final boolean D = GLOBAL_DEBUG && LOCAL_DEBUG;

    private static final String TAG = "MeFrag";

    /**
     * {@link Bus} passed into the fragment via the Dagger Dependency Injection.
     */
    @Inject
    Bus bus;

    /**
     * Source of the signed-in state and the current User; setContent reads it on every resume.
     */
    @Inject
    com.obmenix.ma.android.auth.AuthManagerHelper authManager;

    @BindView(R.id.me_btn_account)
    Button accountBtn;

    @BindView(R.id.me_icon_user)
    ImageView avatarImageView;

    @BindView(R.id.me_name_text)
    TextView userNameTextView;

    @BindView(R.id.me_user_email)
    TextView userEmailTextView;

    @BindView(R.id.me_account_body)
    TextView userBodyTextView;

    @BindView(R.id.me_followers_count)
    TextView followersTV;

    @BindView(R.id.me_following_count)
    TextView followingTV;

    @BindView(R.id.me_tab_layout)
    TabLayout statsTabLayout;

    @BindView(R.id.me_stats_viewpager)
    ViewPager statsViewPager;

    @BindView(R.id.me_login_btn_container)
    LinearLayout meLoginBtnContainer;

    @BindView(R.id.me_title_container)
    LinearLayout meTitleContainer;

    @BindView(R.id.me_header)
    LinearLayout meHeader;

    @BindView(R.id.profile_onboarding)
    View profileOnboard;

    @BindView(R.id.onboarding_login_title)
    TextView onboardingLoginTitle;

    /**
     * Host callbacks taken from the attached Context; onViewCreated, onResume and every click
     * handler call through it, so it must be set by onAttach first.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Created on the first signed-in setContent and then kept, so later resumes reuse the same
     * adapter instead of attaching a new one to the pager.
     */
    private StatsFragmentPagerAdapter statsPagerAdapter;

    /**
     * Parameters read from the arguments; the action extra is cleared in onCreate and the display
     * name is filled in once the user is known.
     */
    private PageParams pageParams;

    /**
     * Besides the base listener methods used here (disableUpAction, setDefaultStyle), the host
     * must start sign-in and registration.
     */
    public interface OnFragmentInteractionListener extends BaseFrag.OnObmeNixListener {
        void authenticate();

        void launchRegistration();
    }

    @Override
    public void onAttach(Context context) {

        // Injection comes before super.onAttach, so the bus and auth manager are set before any
        // later lifecycle step reads them.
        application().getNetworkComponent().inject(this);

        super.onAttach(context);

        // Hook up the OnFragmentInteractionListener so that the parent activity/fragment can
        // interact with this fragment
        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleArgs();

        // Needed so that onPrepareOptionsMenu is called to remove the current-location item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in the base class's rootFrag field; attachToRoot is false because the fragment
        // manager adds the view itself.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_me, container, false);

        return rootFrag;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(R.id.menu_current_location);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // we don't want to back up off of this screen, so we unflip that flag here
        onFragmentInteractionListener.disableUpAction();
    }

    @Override
    public NoticeItem getNotice() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        onFragmentInteractionListener.setDefaultStyle();
        // Subscribing here and unsubscribing in onPause means a LogoutEvent is received only while
        // the fragment is resumed; a logout during a pause is picked up by setContent right after.
        subscribeToEventBus();

        setContent();
    }

    @Override
    public void onPause() {
        super.onPause();

        unSubscribeFromEventBus();
    }

    private void handleArgs() {
        final Bundle args = getArguments();
        // A missing "page_params" entry leaves pageParams null, and the later uses check for that.
        pageParams = args.getParcelable("page_params");

        // clear any action extra passed in
        if (pageParams != null) {
            pageParams.setActionExtra(null);
        }
    }

    private void setContent() {
        // The check runs on every resume, so returning from sign-in or sign-out shows the matching
        // state.
        if (authManager.isAuthenticated()) {
            final User user = authManager.authenticatedUser();

            userNameTextView.setText(user.getName());
            userEmailTextView.setText(user.getEmail());

            // Formats the me_acct_body string resource with the email as its single argument.
            String loggedInString = getString(R.string.me_acct_body, user.getEmail());
            userBodyTextView.setText(loggedInString);

            // sets up text
            accountBtn.setText(R.string.me_btn_account_auth);

            // Initializes tab layout
            if (statsPagerAdapter == null) {
                // Using the child fragment manager ties the issue and comment tab fragments to
                // this fragment's lifecycle.
                statsPagerAdapter = new StatsFragmentPagerAdapter(getAppContext(), getChildFragmentManager());
                statsViewPager.setAdapter(statsPagerAdapter);
                statsTabLayout.setupWithViewPager(statsViewPager);
            }

            // In the signed-in layout the tabs, pager, title and header are visible and the
            // onboarding panel is hidden; the login button container stays hidden in both states.
            statsTabLayout.setVisibility(View.VISIBLE);
            statsViewPager.setVisibility(View.VISIBLE);
            meTitleContainer.setVisibility(View.VISIBLE);
            meLoginBtnContainer.setVisibility(View.GONE);
            profileOnboard.setVisibility(View.GONE);
            meHeader.setVisibility(View.VISIBLE);

            // Uses ic_social_person when the user has no avatar URL or when loading fails.
            setUserAvatar(user, avatarImageView, R.drawable.ic_social_person);

            if (pageParams != null) {
                // Stores the user's name on the page parameters for later readers of pageParams.
                pageParams.setDisplayName(user.getName());
            }
        } else {
            showLoggedOutOnboardingScreen();
        }

    }

    //////////////////////////// OnButtonClick Handler ////////////////////////////

    @OnClick(R.id.me_btn_account)
    void onAccountButtonClicked() {
        // Both this button and the onboarding sign-in button start authentication through the
        // host.
        onFragmentInteractionListener.authenticate();
    }

    private void showLoggedOutOnboardingScreen() {

        // The title is the onboarding_login_title resource formatted with the dedicated app's
        // title.
        onboardingLoginTitle.setText(getContext()
                .getString(R.string.onboarding_login_title, DedicatedAppManager.getDedicatedApp(getContext())
                        .getTitle()));
        profileOnboard.setVisibility(View.VISIBLE);
        meHeader.setVisibility(View.GONE);
        statsTabLayout.setVisibility(View.GONE);
        statsViewPager.setVisibility(View.GONE);
        meTitleContainer.setVisibility(View.GONE);
        meLoginBtnContainer.setVisibility(View.GONE);
    }


    @Subscribe
    public void onUserLogout(LogoutEvent logoutEvent) {
        // A non-null event switches to onboarding right away, without waiting for the next resume.
        if (logoutEvent != null) {
            showLoggedOutOnboardingScreen();
        }
    }

    /**
     * Sets the {@link User#getAvatarSquareImageUrl()} to the {@link ImageView} passed in.
     * If not empty, it loads it via {@link Picasso} using the defaultIcon passed in.
     * <p>
     * Otherwise sets the drawable resource to the image view.
     *
     * @param user the {@link User} that will provide the avatar URL
     * @param userAvatar the view to put the avatar in
     * @param defaultIconResId the resource id of the drawable to display if no avatar URL
     */
    public void setUserAvatar(final User user, ImageView userAvatar,
                             int defaultIconResId) {
        // A null user leaves the ImageView unchanged.
        if (user != null) {
            String avatarUrl = user.getAvatarSquareImageUrl();
            // For a non-empty URL, Picasso shows the default icon while loading and on error;
            // otherwise the default icon is set directly.
            if (StringUtils.isNotEmpty(avatarUrl)) {
                Picasso.with(userAvatar.getContext())
                        .load(avatarUrl)
                        .placeholder(defaultIconResId)
                        .error(defaultIconResId)
                        .into(userAvatar);
            } else {
                userAvatar.setImageResource(defaultIconResId);
            }
        }
    }

    public static MeFrag newInstance() {
        return new MeFrag();
    }

    /**
     * Fixes the profile tabs at two, with issues at position 0 and comments at position 1, titled
     * from the me_stats_tabs array in the same order.
     */
    private static class StatsFragmentPagerAdapter extends FragmentPagerAdapter {
        private String tabTitles[];

        StatsFragmentPagerAdapter(Context context, FragmentManager mgr) {

            super(mgr);

            // Read once; getPageTitle indexes this array directly, so it needs at least getCount()
            // entries.
            tabTitles = context.getResources().getStringArray(R.array.me_stats_tabs);
        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getItem and the length of tabTitles.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return UserIssuesFrag.newInstance();
                case 1:
                    return UserCommentsFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @OnClick(R.id.onboarding_button_sign_in)
    void onClickOnboardingLoginButton() {
        // The onboarding panel is dismissed and the preference written before the host's sign-in
        // flow starts.
        disableOnbaording();
        onFragmentInteractionListener.authenticate();
    }

    @OnClick(R.id.onboarding_button_register)
    void onClickOnboardingRegisterButton() {
        disableOnbaording();
        onFragmentInteractionListener.launchRegistration();
    }

    private void disableOnbaording() {
        // Stores false under the "Pref:onboarding_profile" key; this class never reads that key
        // back.
        PrefsUtil.putBoolean("Pref:onboarding_profile", false, getAppContext());

        // Only the panel and header change here, and the tabs keep their visibility until
        // setContent runs on the next resume.
        profileOnboard.setVisibility(View.GONE);
        meHeader.setVisibility(View.VISIBLE);
    }

}
