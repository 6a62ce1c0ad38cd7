/*
 * Loads the preset test locations from a bundled JSON asset and keeps them in a static list shared
 * by all callers, so later calls return the same list without reading the asset again.
 */
package com.obmenix.ma.android.location;

import android.content.Context;

import com.obmenix.ma.android.net.DeserializeResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class TestLocationList {
    /**
     * An empty list doubles as the not-yet-loaded marker.
     */
    private static List<PresetLocation> presetLocations = new ArrayList<>();

    public static List<PresetLocation> getPresetLocations(Context context) {
        // A load that yields nothing, either an empty JSON array or a failed read, is not
        // remembered, so the asset is read again on the next call.
        if (!presetLocations.isEmpty()) {
            return presetLocations;
        } else {
            // try-with-resources closes the asset stream even when reading or parsing throws.
            try (InputStream assetStream = context.getResources().getAssets().open("json/test_locations.json")) {
                String fileText = IOUtils.toString(assetStream, "UTF-8");
                DeserializeResponse<PresetLocation> deserializer = new DeserializeResponse<>();
                presetLocations = deserializer.getJavaObject(fileText, PresetLocation.class);
            } catch (IOException e) {
                // On an IOException the assignment is skipped, so the earlier empty list is
                // returned.
                e.printStackTrace();
            }
        }

        return presetLocations;
    }
}
