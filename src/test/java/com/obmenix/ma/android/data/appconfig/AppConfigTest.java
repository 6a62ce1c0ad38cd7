/*
 * Runs the boot screen's config fetch through BootApplicationInteractorImpl with the app's own
 * place and options providers, then checks what the fetch leaves behind. One test shows that a
 * place the user set before the fetch stays, while the community place takes the config's default.
 * The other shows that a failed fetch reports only the failure callback and leaves the options and
 * the issues place at their defaults.
 */
package com.obmenix.ma.android.data.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractorImpl;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mobile app config fetched at start: the options and the organization's default place. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest extends AppHarness {

    private PlaceProvider places;
    private OptionsProvider options;

    @Before
    public void setUp() {
        places = app.getApplicationComponent().placeProvider();
        options = app.getNetworkComponent().optionsProvider();
    }

    @Test
    public void placeTheUserChoseIsKept() throws Exception {
        // Set before fetching, so the config's default place must not overwrite it.
        places.setIssuesPlace(new Place("Charleston", new LatLng(32.7765, -79.9311)));
        fetch();
        assertEquals("Charleston", places.getIssuesPlace().getName(null));
        // The community place was never chosen, so it takes the default place from the config.
        assertEquals("Columbia, SC", places.getCommunityPlace().getName(null));
    }

    @Test
    public void failedFetchLeavesDefaults() throws Exception {
        // With the server down, the recorded calls hold only the failure callback.
        server.shutdown();
        assertEquals("[onFetchMobileAppConfigFailure]", fetch().toString());
        // With no config fetched: no ratings prompt, place search on, no help text, and an issues
        // place still unknown.
        assertFalse(options.showRatingsprompt());
        assertTrue(options.isPlaceSearchEnabled());
        assertNull(options.getHelpHtml());
        assertTrue(places.getIssuesPlace().isUnknown());
    }

    /** Fetches the config as the boot screen's interactor does; returns the callback's calls. */
    private java.util.List<String> fetch() throws Exception {
        BootApplicationInteractor boot = new BootApplicationInteractorImpl(places,
                Graph.get(app, ApplicationConfigRepository.class),
                app.getApplicationComponent().sharedMobileConfigOptionsPreferences(), options);
        Recorder<BootApplicationInteractor.Callback> result = Recorder.of(BootApplicationInteractor.Callback.class);
        boot.setCallback(result.callback);
        boot.fetchMobileAppConfig();
        // Returns as soon as the first callback is recorded, so a success and a failure both end
        // the wait.
        waitFor(() -> !result.calls().isEmpty());
        return result.calls();
    }
}
