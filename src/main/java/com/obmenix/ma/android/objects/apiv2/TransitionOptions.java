/*
 * Turns the three transition URLs into the names of the states an item can move to.
 */
package com.obmenix.ma.android.objects.apiv2;

import com.google.gson.annotations.SerializedName;
import com.obmenix.ma.android.util.StringUtils;

import java.util.ArrayList;

class TransitionOptions {
    @SerializedName("open_url")
    private String openUrl;

    @SerializedName("acknowledge_url")
    private String acknowledgeUrl;

    @SerializedName("close_url")
    private String closeUrl;

    /**
     * The order is fixed as Open, Acknowledged, Closed, and a URL that isNotBlank rejects is left
     * out; with only close_url filled in, the result is [Closed].
     */
    ArrayList<String> codes() {
        ArrayList<String> result = new ArrayList<>();
        if (StringUtils.isNotBlank(openUrl)) {
            result.add("Open");
        }
        if (StringUtils.isNotBlank(acknowledgeUrl)) {
            result.add("Acknowledged");
        }
        if (StringUtils.isNotBlank(closeUrl)) {
            result.add("Closed");
        }
        return result;
    }
}
