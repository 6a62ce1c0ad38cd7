/*
 * Read-only holder for a remote integration's status, id and title.
 */
package com.obmenix.ma.android.objects.apiv2;

import com.google.gson.annotations.SerializedName;

public class RemoteIntegration {
    private String status;

    /**
     * Gson fills this field from the JSON key remote_id, while the other fields use their own
     * names.
     */
    @SerializedName("remote_id")
    private String remoteId;

    private String title;

    public String getStatus() {
        return status;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }
}
