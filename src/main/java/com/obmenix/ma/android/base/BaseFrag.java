/*
 * Abstract base for the app's support-library fragments: it receives an injected event bus and
 * analytics objects, binds views with ButterKnife, and keeps a FragState whose changes toggle a
 * progress view and an error view. Notice cards are drawn into a WebView found under the root view
 * that a subclass passes to setRootFrag, so setRootFrag must run before any notice or error-view
 * method. processNotice asks the overridable getNotice for an item and either hides the card or
 * fills it. onResume reports the screen to Firebase and pushes a page title from the "page_params"
 * argument to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener.
 */
package com.obmenix.ma.android.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.board.BoardStyleScheme;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.objects.PageParams;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseFrag extends Fragment implements
        ObmeNixRatingHandler.ActionsListener
{
    private static final String TAG = BaseFrag.class.getSimpleName();

    private static final boolean GLOBAL_DEBUG = false;
    private static final boolean LOCAL_DEBUG = true;
    /**
     * D is true only when both flags are; with GLOBAL_DEBUG false, every if (D) log call in this
     * class is skipped.
     */
    private static final boolean D = GLOBAL_DEBUG && LOCAL_DEBUG;

    /**
     * These fields are written directly by BaseFrag_MembersInjector in this package, so they must
     * keep at least package-private visibility.
     */
    @Inject Bus bus;
    @Inject EventTracker eventTracker;
    @Inject FirebaseAnalytics firebaseAnalytics;

    /**
     * Set in onAttach by casting the host context; null before the fragment is attached.
     */
    protected OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Drives setFragState: ACTIVE hides both the progress and error views, BUSY shows only
     * progress, ERROR shows only the error view.
     */
    public enum FragState
    {
        ACTIVE,
        BUSY,
        ERROR,
    } //ends enum

    // TODO base color for pages?
    @Nullable @BindView(R.id.progressbar) View progressBar;

    /**
     * Starts ACTIVE; only setFragState changes it, and onSaveInstanceState and onActivityCreated
     * carry it across recreation under the key "fragState".
     */
    private FragState fragState = FragState.ACTIVE;
    /**
     * Filled lazily by getAppContext on first use.
     */
    private Context applicationContext;
    /**
     * Root for notice and error-view lookups; stays null until a subclass calls setRootFrag.
     */
    protected ViewGroup rootFrag;


    /**
     * Access Application class, most likely subclass
     */
    public MyApplication application()
    {
        // Throws ClassCastException if the app's Application class is not MyApplication;
        // getContext() returns null while the fragment is detached.
        return (MyApplication) getContext().getApplicationContext();
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        if (D) Log.d(TAG, "onSaveInstanceState()");
        // The enum is stored as a Serializable under the same key onActivityCreated reads back.
        outState.putSerializable("fragState", getFragState());
    }


    @Override
    public void onActivityCreated(Bundle inState)
    {
        super.onActivityCreated(inState);
        if (D) Log.d(TAG, "onActivityCreated()");
        if (inState != null)
        {
            // With no saved key the default ACTIVE stays; restoring through setFragState rather
            // than the field also reapplies progress and error visibility, and those views are
            // already bound because onViewCreated runs before onActivityCreated.
            if (inState.containsKey("fragState"))
                setFragState((FragState) inState.getSerializable("fragState"));
        }
    }


    /**
     * Let derived class update UI if desired
     */
    // TODO why not do this inside getNotice when it is called?
    public void processNotice()
    {
        if (D) Log.d(TAG, "processNotice()");
        // getNotice is called twice, once for the empty test and once to fill, so an override
        // should return the same item each time; the base getNotice returns null, so a subclass
        // calling this must override it.
        if (getNotice().isEmpty())
            hideNoticeUI();
        else
            fillNoticeUI(getNotice());
    }


    //--------------------------------------------------------------
    // Overrideable methods for displaying notices, loading progress
    //--------------------------------------------------------------
    public void fillNoticeUI(NoticeItem notice)
    {
        if (D) Log.d(TAG, "fillNoticeUI(" + notice + ")");
        // Lookups go through getRootFrag(), so the root must contain notice_webview,
        // notice_action, notice_divider and card_notice.
        WebView webview = getRootFrag().findViewById(R.id.notice_webview);
        // Positional arguments fill NOTICE_FORMAT: %1$s sets the body CSS class from the notice
        // level, %2$s and %3$s receive the resolved title and body string resources, and %4$s
        // receives the extra text.
        String noticeMessage = String.format(Locale.US, NOTICE_FORMAT,
                notice.getLevel().webviewClass(),
                getString(notice.getTitle()),
                getString(notice.getBody()),
                notice.getExtra());

	    // The asset base URL lets the page's relative main.css link resolve inside the app's
	    // assets; passing null for encoding and history URL leaves the WebView defaults.
	    webview.loadDataWithBaseURL("file:///android_asset/", noticeMessage, "text/html", null, null);
        TextView actionView = getRootFrag().findViewById(R.id.notice_action);
        // An action id of 0 means no action: the divider and action view are hidden. Otherwise
        // both are shown again, as an earlier notice may have hidden them.
        if (notice.getAction() != 0)
        {
            getRootFrag().findViewById(R.id.notice_divider).setVisibility(View.VISIBLE);
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(notice.getAction());
            actionView.setOnClickListener(notice.getListener());
        }
        else
        {
            getRootFrag().findViewById(R.id.notice_divider).setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
        }
        // The card is made visible only after its content and action row are set.
        showNoticeUI();
    }


    /**
     * Takes a View visibility constant and applies it to the whole notice card.
     */
    public void setNoticeVisibility(int visibility)
    {
        if (D) Log.d(TAG, "setNoticeVisibility(" + visibility + ")");
        getRootFrag().findViewById(R.id.card_notice).setVisibility(visibility);
    }


    public void hideNoticeUI()
    {
        if (D) Log.d(TAG, "hideNoticeUI()");
        setNoticeVisibility(View.GONE);
    }


    public void showNoticeUI()
    {
        if (D) Log.d(TAG, "showNoticeUI()");
        setNoticeVisibility(View.VISIBLE);
    }


    /**
     * Default for fragments without notices; subclasses that call processNotice override it.
     */
    public NoticeItem getNotice()
    {
        if (D) Log.d(TAG, "getNotice() - returning null");
        return null;
    }


    /**
     * Registers every object from {@link #getEventReceivers()} on the bus,
     * ignoring registration errors.
     */
    protected void subscribeToEventBus()
    {
        if (D) Log.d(TAG, "subscribeToEventBus()");
        // Each receiver is registered on its own, and any exception from one register call is
        // swallowed so the remaining receivers still register.
        List<Object> eventReceivers = getEventReceivers();
        for (Object receiver : eventReceivers)
            try {bus.register(receiver);} catch (Exception ignored) {}
    } //ends subscribeToEventBus()


    protected void unSubscribeFromEventBus()
    {
        if (D) Log.d(TAG, "unSubscribeFromEventBus()");
        // Uses the same getEventReceivers list, so an override must return the same objects it
        // returned at subscribe time for them to be unregistered.
        List<Object> eventReceivers = getEventReceivers();
        for (Object receiver : eventReceivers)
            try {bus.unregister(receiver);} catch (Exception ignored) {}
    } //ends unSubscribeFromEventBus()


    //--------------------------------------------------------------------------------
    // Override to subscribe only to Events you want, sending only "receiver" objects.
    //--------------------------------------------------------------------------------
    protected List<Object> getEventReceivers()
    {
        // By default only the fragment itself receives events; a new list is built on each call.
        List<Object> receivers = new ArrayList<>();
        receivers.add(this);
        return receivers;
    } //ends getEventReceivers()


    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable
            Bundle savedInstanceState)
    {
        if (D) Log.d(TAG, "onViewCreated()");
        // Binds @BindView fields such as progressBar; a subclass that skips super leaves
        // progressBar null, and state changes then move no progress view.
        ButterKnife.bind(this, view);
    }


    @Override
    public void onAttach(Context context)
    {
        if (D) Log.d(TAG, "onAttach()");
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnFragmentInteractionListener,
        // so every hosting activity must.
        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }


    @Override
    public void onResume()
    {
        if (D) Log.d(TAG, "onResume()");
        super.onResume();
        // track events via Firebase.
        firebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(),
                getClass().getSimpleName());

        // set the correct title
        Bundle args = getArguments();
        // The title comes from a PageParams parcelable under "page_params"; a missing bundle,
        // missing params or blank display name leaves the current title unchanged.
        if (args != null) {
            PageParams pageParams = args.getParcelable("page_params");
            if (pageParams != null) {
                String title = pageParams.getDisplayName();
                if (StringUtils.isNotBlank(title))
                    onFragmentInteractionListener.setTitle(pageParams.getDisplayName());
            }
        }
    }


    @Override
    public void onDontBotherMeAction()
    {
        if (D) Log.d(TAG, "onDontBotherMeAction()");
        // Snackbar.make anchors to getView(), so these callbacks are meant to run while the
        // fragment's view exists.
        Snackbar.make(getView(), getString(R.string.ratingDialogNegative), Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void onRatingAction()
    {
        if (D) Log.d(TAG, "onRatingAction()");
        Snackbar.make(getView(), getString(R.string.ratingDialogPositive), Snackbar.LENGTH_LONG).show();
    }


    public void showSnackbar(String title, int duration)
    {
        if (D) Log.d(TAG, "showSnackbar(String title, int duration)");
        Snackbar.make(getView(), title, duration).show();
    }


    /**
     * Delegates to the View overload, which shows nothing when getView() returns null.
     */
    public void showSnackbar(int title, int duration)
    {
        if (D) Log.d(TAG, "showSnackbar(int title, int duration)");
        showSnackbar(getView(), title, duration);
    }


    public void showSnackbar(View view, int title, int duration)
    {
        if (D) Log.d(TAG, "showSnackbar(View callingView, int title, int duration)");
        if (view != null)
            Snackbar.make(view, title, duration).show();
    }


    public Context getAppContext()
    {
        if (D) Log.d(TAG, "getAppContext()");
        // Taken once from the activity and cached, so the first call must come while attached, as
        // getActivity() is null otherwise.
        if (this.applicationContext == null) {
            setAppContext(getActivity().getApplicationContext());
        }
        return this.applicationContext;
    }


    private void setAppContext(Context appContext)
    {
        if (D) Log.d(TAG, "setAppContext(Context appContext)");
        this.applicationContext = appContext;
    }


    public FragState getFragState()
    {
        if (D) Log.d(TAG, "getFragState()");
        return fragState;
    }


    public void setFragState(FragState fragState)
    {
        if (D) Log.d(TAG, "setFragState(FragState fragState)");
        this.fragState = fragState;
        // fragState must be non-null, because a switch on a null enum throws after the field has
        // already been assigned.
        switch (fragState) {
            case ACTIVE:
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.GONE);
                break;
            case BUSY:
                setProgressVisibility(View.VISIBLE);
                setErrorVisibility(View.GONE);
                break;
            case ERROR:
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.VISIBLE);
                break;
        }
    }


    protected void showProgressBar()
    {
        if (D) Log.d(TAG, "showProgressBar()");
        setProgressVisibility(View.VISIBLE);
    }


    protected void hideProgressBar()
    {
        if (D) Log.d(TAG, "hideProgressBar()");
        setProgressVisibility(View.GONE);
    }


    private void setProgressVisibility(int visibility)
    {
        if (D) Log.d(TAG, "setProgressVisibility(int visibility) = " + visibility);
        // TODO color/style progress bars project-wide
        if (progressBar != null)
            progressBar.setVisibility(visibility);
    }


    private void setErrorVisibility(int visibility)
    {
        if (D) Log.d(TAG, "setErrorVisibility(int visibility)" + visibility);
        // getErrorView returns null until setRootFrag is called, so earlier state changes affect
        // only the progress bar.
        View errorView = getErrorView();
        if (errorView != null)
            errorView.setVisibility(visibility);
    }

    /**
     * Sets the root view in which notice and error views are looked up
     */
    public void setRootFrag(ViewGroup rootFrag)
    {
        if (D) Log.d(TAG, "setRootFrag(ViewGroup rootFrag)");
        this.rootFrag = rootFrag;
    }

    protected ViewGroup getRootFrag()
    {
        if (D) Log.d(TAG, "getRootFrag()");
        return rootFrag;
    }

    public View getErrorView()
    {
        if (D) Log.d(TAG, "getErrorView()");
        View rootFrag = getRootFrag();
        // err_include is searched under the root set by setRootFrag, not under getView().
        return (rootFrag != null) ? rootFrag.findViewById(R.id.err_include) : null;
    }

    protected void postEvent(Object event)
    {
        if (D) Log.d(TAG, "postEvent(Object event)");
        // Receivers get the event only if they are registered, as subscribeToEventBus does for the
        // default receiver list.
        bus.post(event);
    }

    protected void setVectorDrawable(Button button, @DrawableRes int drawableResId, int colorResId)
    {
        if (D) Log.d(TAG, "setVectorDrawable(Button button, @DrawableRes int drawableResId, int colorResId)");
        // colorResId is a color resource id, whereas setVectorDrawableColor takes an already
        // resolved color int; both place the tinted drawable as the button's left compound
        // drawable.
        Drawable tintedDrawable =
                DisplayUtil.tintColorRes(getContext(), drawableResId, colorResId);
        button.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
    }

    protected void setVectorDrawableColor(Button button, @DrawableRes int drawableResId, int color)
    {
        if (D) Log.d(TAG, "setVectorDrawableColor(Button button, @DrawableRes int drawableResId, int color)");
        Drawable tintedDrawable =
                DisplayUtil.tintColor(getContext(), drawableResId, color);
        button.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
    }


    //-----------------------------------------------------------------
    // Callback Interfaces
    //-----------------------------------------------------------------
    public interface OnFragmentInteractionListener
    {
        // this updates the title in the nav action bar
        void setTitle(String title);
        void enableUpAction();
        void disableUpAction();
    } //ends interface

    /**
     * Wider host contract for activities that also manage the action bar, board styling and
     * back-button behaviour; setPlaceStyle receives a BoardStyleScheme.
     */
    public interface OnObmeNixListener extends OnFragmentInteractionListener
    {
        void showActionBar();
        void hideActionBar();

        void setDefaultStyle();
        void setPlaceStyle(BoardStyleScheme boardStyle);

        /**
         * allows dynamically changing Fragments to add custom actions to the back (arrow) button
         */
        void setCustomBackAction(Runnable customBackAction);

        /**
         * Over-ridable default for setCustomBackAction
         */
        void clearCustomBackAction();
    }

    //------------
    // Strings
    //------------
    private final String NOTICE_FORMAT =
            "<html>\n"
            + "<head>\n"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"main.css\" />\n"
            + "</head>\n"
            + "<body class=\"%1$s\">\n"
            + "<h2>%2$s</h2>\n"
            + "<p>%3$s</p>\n"
            + "<p>%4$s</p>\n"
            + "</body>\n"
            + "</html>";

} //ends class
