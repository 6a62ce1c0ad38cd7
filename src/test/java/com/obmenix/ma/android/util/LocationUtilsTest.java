/*
 * Checks that LocationUtils.buildBounds draws a box whose edges lie a set distance from the centre
 * on each side: about 8000 m when no radius is given, a given radius (here 500 m) otherwise, and
 * null for a null centre.
 */
package com.obmenix.ma.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search box around a point (place search bias, address search, map issues). */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);

    @Test
    public void boundsReachTheRadiusOnEachSide() {
        LatLngBounds box = LocationUtils.buildBounds(COLUMBIA);
        LatLng sw = box.southwest;
        LatLng ne = box.northeast;
        // Each edge is measured by holding the other coordinate at the centre's, so only that
        // edge's offset counts; 40 m allows 0.5% of the 8000 m.
        assertEquals(8000, SphericalUtil.computeDistanceBetween(COLUMBIA, new LatLng(sw.latitude, COLUMBIA.longitude)), 40);
        assertEquals(8000, SphericalUtil.computeDistanceBetween(COLUMBIA, new LatLng(ne.latitude, COLUMBIA.longitude)), 40);
        assertEquals(8000, SphericalUtil.computeDistanceBetween(COLUMBIA, new LatLng(COLUMBIA.latitude, sw.longitude)), 40);
        assertEquals(8000, SphericalUtil.computeDistanceBetween(COLUMBIA, new LatLng(COLUMBIA.latitude, ne.longitude)), 40);

        // Inside: 34.0040 is about 367 m north and -81.0300 about 443 m east, both under 500 m.
        // Outside: 34.0060 is about 590 m north, though its 480 m west alone would fit.
        LatLngBounds small = LocationUtils.buildBounds(COLUMBIA, 500);
        assertTrue(small.contains(new LatLng(34.0040, -81.0300)));
        assertFalse(small.contains(new LatLng(34.0060, -81.0400)));
        assertNull(LocationUtils.buildBounds(null));
    }
}
