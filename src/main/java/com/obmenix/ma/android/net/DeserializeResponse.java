package com.obmenix.ma.android.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON written by a plain Gson into objects of one class.
 */
public class DeserializeResponse<T> {

    /**
     * A plain Gson has no custom adapters or naming policy, so Java field names must match the
     * JSON keys.
     */
    private final Gson gson = new Gson();

    public DeserializeResponse() {
    }

    /**
     * A JSON array gives one object per element, in order; a single JSON object gives a list
     * holding just that object.
     */
    public List<T> getJavaObject(String json, Class<T> type) {
        List<T> result = new ArrayList<>();
        // Malformed JSON throws JsonSyntaxException here.
        JsonElement element = new JsonParser().parse(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // Each element is mapped on its own. An element that cannot be read as type
                // throws, and no partial list is returned.
                result.add(gson.fromJson(item, type));
            }
        } else {
            result.add(gson.fromJson(element, type));
        }
        return result;
    }
}
