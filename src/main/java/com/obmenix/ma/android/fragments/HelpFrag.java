package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.providers.OptionsProvider;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the help page of the mobile app config: the fetched text when the config is loaded,
 * otherwise the copy the boot screen saved from an earlier fetch.
 */
public class HelpFrag extends BaseFrag {

    /**
     * The key BootApplicationInteractorImpl stores the help HTML under.
     */
    private static final String HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt";

    /**
     * Both fields are set in onAttach, before onViewCreated reads them.
     */
    @Inject
    OptionsProvider optionsProvider;

    @Inject
    @Named("mobile_config_options")
    SharedPreferences sharedPreferences;

    /**
     * Takes no arguments: everything shown comes from the injected config and preferences.
     */
    public static HelpFrag newInstance() {
        return new HelpFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, as in the other fragments.
        application().getNetworkComponent().plus(new HelpFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_help, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String helpHtml = optionsProvider.getHelpHtml();
        // Null means the config has no help text loaded. The saved copy is null too when nothing
        // was ever stored under the key.
        if (helpHtml == null) {
            helpHtml = sharedPreferences.getString(HTML_HELP_TEXT_KEY, null);
        }

        WebView helpWebView = view.findViewById(R.id.help_webview);
        // No base URL is given, so links in the help text must be absolute to resolve.
        helpWebView.loadDataWithBaseURL(null, helpHtml, "text/html", "UTF-8", null);
    }
}
