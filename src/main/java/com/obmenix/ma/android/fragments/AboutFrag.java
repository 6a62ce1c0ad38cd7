package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.BuildConfig;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.config.AppBuild;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.config.locale.LocaleManager;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.location.PresetLocation;
import com.obmenix.ma.android.location.TestLocationList;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * About screen: what the app is, its version and the device it runs on, links to the terms and
 * the privacy policy, and the developer console (language, server, faked position, reloading the
 * city's configuration). The console is always shown: the server setting is how a build is
 * pointed at a test server.
 */
public class AboutFrag extends BaseFrag {

    @Inject
    LocationProviderAdapter mLocationAdapter;

    @Inject
    Bus bus;

    @BindView(R.id.abt_content)
    TextView aboutContent;

    @BindView(R.id.abt_version_code)
    TextView versionCodeView;

    @BindView(R.id.abt_version_string)
    TextView versionStringView;

    @BindView(R.id.abt_env)
    TextView environmentTextView;

    @BindView(R.id.abt_device)
    TextView deviceTextView;

    @BindView(R.id.abt_os)
    TextView osTextView;

    @BindView(R.id.dev_mode_console)
    ViewGroup devConsoleViewGroup;

    @BindView(R.id.abt_locale_spinner)
    Spinner localeSpinner;

    @BindView(R.id.abt_change_environment)
    Spinner envirnmentSpinner;

    @BindView(R.id.abt_server)
    EditText mServerEditText;

    @BindView(R.id.abt_preset_locations_spinner)
    Spinner mPresetLocationSpinner;

    @BindView(R.id.abt_lat)
    EditText mLatEditText;

    @BindView(R.id.abt_lng)
    EditText mLngEditText;

    private List<PresetLocation> presetLocations;

    public static AboutFrag newInstance() {
        return new AboutFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, as in the other fragments.
        application().getNetworkComponent().plus(new AboutFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_about, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showBuildInfo();
        setupLocaleSpinner();
        setupEnvironmentSpinner();
        // The field starts with the server in use, custom or default, so pressing set server
        // without editing keeps it.
        mServerEditText.setText(UrlConfig.getBaseUrl(getContext()));
        setupPresetLocationSpinner();
    }

    private void showBuildInfo() {
        Context context = getContext();
        versionCodeView.setText(getString(R.string.abt_version_code, BuildConfig.VERSION_CODE));
        versionStringView.setText(getString(R.string.abt_version_string, BuildConfig.VERSION_NAME));
        environmentTextView.setText(getString(R.string.abt_env, AppBuild.getHostname(context), UrlConfig.getBaseUrl(context)));
        deviceTextView.setText(getString(R.string.abt_device, Build.MODEL));
        osTextView.setText(getString(R.string.abt_os, Build.VERSION.RELEASE));
    }

    /**
     * The languages the app has resources for; choosing one makes it the app's language, so the
     * server is asked to answer in it (LocaleManager gives the Accept-Language header).
     */
    private void setupLocaleSpinner() {
        final String currentLanguage = LocaleManager.getLanguage(getContext());
        final List<String> languages = new ArrayList<>();
        // Empty entries and repeats are skipped, so each language is listed once.
        for (String language : getContext().getAssets().getLocales()) {
            if (StringUtils.isNotEmpty(language) && !languages.contains(language)) {
                languages.add(language);
            }
        }
        // The current language is added even without resources of its own, so indexOf below never
        // returns -1.
        if (!languages.contains(currentLanguage)) {
            languages.add(currentLanguage);
        }
        Collections.sort(languages);

        localeSpinner.setAdapter(newSpinnerAdapter(languages));
        // The index is looked up after sorting, because the sorted order is what the spinner
        // shows.
        localeSpinner.setSelection(languages.indexOf(currentLanguage));
        localeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection, the current language: nothing to do.
                String language = languages.get(position);
                if (!language.equals(LocaleManager.getLanguage(getContext()))) {
                    changeLanguage(Locale.forLanguageTag(language));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Locale.setDefault runs first, so code that reads the default locale, like the DateFormat
     * instances in DateUtil, follows the new language. Only the application's resources are
     * updated. Views already shown keep their text until they are created again.
     */
    private void changeLanguage(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = getContext().getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Choosing INT or PROD switches the server to that environment's host; TEST has no host of its
     * own, a test server is set in the server field instead.
     */
    private void setupEnvironmentSpinner() {
        final AppBuild.ENVIRONMENT[] environments = AppBuild.ENVIRONMENT.values();
        final List<String> names = new ArrayList<>();
        // If the host name matches no environment, the first entry is selected.
        int current = 0;
        for (AppBuild.ENVIRONMENT environment : environments) {
            if (environment.toString().equals(AppBuild.getHostname(getContext()))) {
                // This is the index that the name added below will get.
                current = names.size();
            }
            names.add(environment.toString());
        }

        envirnmentSpinner.setAdapter(newSpinnerAdapter(names));
        envirnmentSpinner.setSelection(current);
        envirnmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The environments array and the names list share one order, so the position
                // indexes both.
                AppBuild.ENVIRONMENT environment = environments[position];
                // When the spinner reports the environment already in use, as it does for its
                // first selection, nothing changes.
                if (environment.getHost() != null
                        && !environment.toString().equals(AppBuild.getHostname(getContext()))) {
                    // PROD is the default server, so choosing it clears the custom one.
                    useServer(environment == AppBuild.ENVIRONMENT.PROD ? null : "https://" + environment.getHost() + "/");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The first entry is a prompt, so the spinner's own first selection fakes nothing.
     */
    private void setupPresetLocationSpinner() {
        // The list is kept in a field because the listener reads it by position later.
        presetLocations = TestLocationList.getPresetLocations(getContext());
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.abt_preset_locations_prompt));
        for (PresetLocation presetLocation : presetLocations) {
            names.add(presetLocation.getName());
        }

        mPresetLocationSpinner.setAdapter(newSpinnerAdapter(names));
        mPresetLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // The prompt takes index 0, so position 1 is the first preset.
                    mLocationAdapter.forceMockLocation(presetLocations.get(position - 1));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private ArrayAdapter<String> newSpinnerAdapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Saves the server (null or blank: the default one), then reloads everything against it.
     */
    private void useServer(@Nullable String serverUrl) {
        UrlConfig.setCustomServer(getContext(), serverUrl);
        // The server is saved before the graph is rebuilt, so the new components read the new base
        // URL.
        reloadCityData();
    }

    @OnClick(R.id.abt_tos)
    void onTosClicked() {
        // Links follow the server in use, so a test server shows its own terms and privacy pages.
        openUrl(UrlConfig.getBaseUrl(getContext()) + getString(R.string.abt_tos_path));
    }

    @OnClick(R.id.abt_privacy)
    void onPrivacyClicked() {
        openUrl(UrlConfig.getBaseUrl(getContext()) + getString(R.string.abt_privacy_path));
    }

    /**
     * A new network graph comes with an empty app config cache, and the boot screen fetches the
     * mobile app config again (help text, default place) before it opens the main screen.
     */
    @OnClick(R.id.abt_reload_city_data)
    void reloadCityData() {
        // The graph is rebuilt before the boot screen starts, so that screen is injected from
        // components built for the current server.
        application().buildComponents();

        Intent intent = new Intent(getContext(), BootActivity.class);
        // Clearing the task leaves no screen behind that was injected from the old graph.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.abt_stop_fake_locations)
    void stopFakingLocation() {
        mLocationAdapter.releaseLocationFaking();
        // Going back to the prompt, which the listener ignores, lets the same preset be picked
        // again later; a spinner reports only changes.
        mPresetLocationSpinner.setSelection(0);
    }

    @OnClick(R.id.abt_set_latlng)
    void setCustonLocation() {
        String lat = mLatEditText.getText().toString();
        String lng = mLngEditText.getText().toString();
        // Blank or non-numeric text ends in the snackbar below. The location's name is the two
        // texts as typed, e.g. "52.5, 13.4".
        try {
            mLocationAdapter.forceMockLocation(new PresetLocation(lat + ", " + lng,
                    Double.parseDouble(lat), Double.parseDouble(lng)));
        } catch (NumberFormatException e) {
            showSnackbar(R.string.abt_invalid_latlng, Snackbar.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.abt_set_server)
    void setCustomServer() {
        useServer(mServerEditText.getText().toString());
    }
}
