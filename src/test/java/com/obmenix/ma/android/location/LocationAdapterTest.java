/*
 * Exercises LocationProviderAdapter through the events it posts on the app's event bus. setUp
 * records every update, timeout and not-enabled event in order, and turns both location providers
 * on. Each test starts high-accuracy updates and may force a preset fake location before or after
 * that. It then moves time with AppHarness.advance and checks which events arrived.
 */
package com.obmenix.ma.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.events.LocationNotEnabledEvent;
import com.obmenix.ma.android.events.LocationTimeoutEvent;
import com.obmenix.ma.android.events.LocationUpdateEvent;
import com.obmenix.ma.android.testing.AppHarness;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's location adapter as the report screen uses it ("my location") and the About screen's
 * developer console fakes it. No Google Play services run here, so no real fix ever arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAdapterTest {

    private final MyApplication app = MyApplication.instance;
    private final List<Object> events = new ArrayList<>();
    private LocationProviderAdapter adapter;

    @Before
    public void setUp() {
        adapter = app.getApplicationComponent().locationProviderAdapter();
        // Otto delivers by parameter type, so each of the three methods catches one event type and
        // all of them land in one ordered list.
        app.getApplicationComponent().eventBus().register(new Object() {
            @Subscribe public void on(LocationUpdateEvent event) { events.add(event); }
            @Subscribe public void on(LocationTimeoutEvent event) { events.add(event); }
            @Subscribe public void on(LocationNotEnabledEvent event) { events.add(event); }
        });
        // Both providers start enabled, so only locationSwitchedOffIsReported takes the
        // not-enabled path.
        setLocationOn(true);
    }

    @Test
    public void fakeLocationAnswersUpdatesAndTheMap() {
        adapter.forceMockLocation(new PresetLocation("Charleston, SC", 32.7765, -79.9311));
        adapter.startHighAccuracyLocationUpdates();
        // With the fake forced first, starting updates posts an update carrying its coordinates at
        // once, since events.get(0) is read with no waiting.
        assertEquals(-79.9311, ((LocationUpdateEvent) events.get(0)).getLatLng().longitude, 1e-9);

        List<Location> map = new ArrayList<>();
        // The map listener likewise gets the fake location at once on activate.
        adapter.activate(map::add);
        assertEquals(32.7765, map.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void fakingWhileWaitingAnswersTheWaitingScreen() {
        adapter.startHighAccuracyLocationUpdates();
        adapter.forceMockLocation(new PresetLocation("32.7765, -79.9311", 32.7765, -79.9311));
        assertEquals(1, events.size());
        assertEquals(32.7765, ((LocationUpdateEvent) events.get(0)).getLatLng().latitude, 1e-9);
        AppHarness.advance(60_000);
        // The fix ends the wait: 60 s later there is still only the one update and no timeout.
        assertEquals(1, events.size());
    }

    @Test
    public void noFixEndsWithTimeout() {
        adapter.startHighAccuracyLocationUpdates();
        // Nothing arrives within 14 s; one more second, 15 s in total, brings a single timeout
        // event.
        AppHarness.advance(14_000);
        assertTrue(events.isEmpty());
        AppHarness.advance(1_000);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LocationTimeoutEvent);
    }

    @Test
    public void locationSwitchedOffIsReported() {
        setLocationOn(false);
        adapter.startHighAccuracyLocationUpdates();
        AppHarness.advance(60_000);
        // With both providers off only the not-enabled event arrives, and no timeout follows even
        // after 60 s.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LocationNotEnabledEvent);
    }

    private void setLocationOn(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }
}
