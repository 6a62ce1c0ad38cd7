package com.obmenix.ma.android.config;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.DedicatedApp;

/**
 * Reads the dedicated ("branded") app settings. The settings are a JSON object with snake_case
 * keys, e.g. {"title": "Samplecity", "allowed_zone_ids": [5, 9],
 * "options": {"hide_non_dedicated_request_types": true}}. Without settings the app is the plain
 * app: titled with the app name, no zone limits, nothing hidden.
 */
public class DedicatedAppManager {

    /**
     * Snake_case keys map onto camelCase fields, e.g. allowed_zone_ids onto allowedZoneIds.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    /**
     * The dedicated app of the settings the application graph carries; never null.
     */
    public static DedicatedApp getDedicatedApp(Context context) {
        // The application context must be MyApplication, because the settings come from its graph.
        String settingsJson = ((MyApplication) context.getApplicationContext())
                .getApplicationComponent().dedicatedAppSettings();
        return getDedicatedApp(context, settingsJson);
    }

    /**
     * The dedicated app described by settingsJson, or the plain app when it is null; never null.
     */
    public static DedicatedApp getDedicatedApp(Context context, @Nullable String settingsJson) {
        // With no settings the app is the plain one, titled with app_name.
        if (settingsJson == null) {
            return new DedicatedApp(context.getString(R.string.app_name));
        }
        // Malformed JSON throws JsonSyntaxException. It does not fall back to the plain app.
        return GSON.fromJson(settingsJson, DedicatedApp.class);
    }
}
