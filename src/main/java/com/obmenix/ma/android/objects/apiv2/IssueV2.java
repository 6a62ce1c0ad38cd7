package com.obmenix.ma.android.objects.apiv2;

import java.util.ArrayList;
import java.util.List;

/**
 * An issue as the API sends it. Status values are capitalised ("Open", "Acknowledged",
 * "Closed", "Archived"); transitions holds a url for each status the signed-in user may move the
 * issue to, and is missing for everyone else. voted and following are the signed-in user's own
 * vote and follow. A sparse list fills only the fields it asked for.
 */
public class IssueV2 {

    /**
     * Primitive fields stay 0 or false when a sparse response leaves them out.
     */
    private int id;
    private String summary;
    private String description;
    private String status;
    private String address;
    private double lat;
    private double lng;
    private String createdAt;
    private int rating;
    private String photoLargeUrl;
    private User reporter;
    private boolean voted;
    private boolean following;
    /**
     * Null when the response has no transitions, which is the case for users who may not change
     * the status.
     */
    private TransitionOptions transitions;

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getRating() {
        return rating;
    }

    public String getPhotoLargeUrl() {
        return photoLargeUrl;
    }

    public User getReporter() {
        return reporter;
    }

    public boolean isVoted() {
        return voted;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * The statuses the issue can be moved to, in the order Open, Acknowledged, Closed; empty
     * without transitions.
     */
    public List<String> getTransitionCodes() {
        // Each call without transitions returns a new empty list, so callers may add to it freely.
        return transitions != null ? transitions.codes() : new ArrayList<String>();
    }
}
