package com.obmenix.ma.android.config.mappings;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Maps issue status keys to the labels shown to the user. Keys are matched without regard to
 * case, so both the API's "Open" and the filter's "open" are found; an unknown key is shown as
 * it is.
 */
public class StatusMap {

    /**
     * The keys are stored in lower case because lookups are lowercased.
     */
    private static final Map<String, Integer> LABELS = new HashMap<>();

    static {
        LABELS.put("open", R.string.status_open);
        LABELS.put("acknowledged", R.string.status_acknowledged);
        LABELS.put("closed", R.string.status_closed);
        LABELS.put("archived", R.string.status_archived);
    }

    /**
     * The labels of the given keys, in the same order.
     */
    public static List<String> getDisplayForList(List<String> statusKeys) {
        List<String> labels = new ArrayList<>();
        for (String key : statusKeys) {
            // Locale.US keeps lowercasing independent of the device language, e.g. Turkish dotted
            // and dotless i.
            Integer label = LABELS.get(key.toLowerCase(Locale.US));
            // An unknown key such as "Pending" is shown unchanged. Labels are resolved on each
            // call, so they follow the current language.
            labels.add(label != null ? MyApplication.instance.getString(label) : key);
        }
        return labels;
    }
}
