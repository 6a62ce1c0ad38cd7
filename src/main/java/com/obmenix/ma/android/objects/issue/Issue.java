package com.obmenix.ma.android.objects.issue;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmenix.ma.android.config.mappings.StatusMap;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.apiv2.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The issue as the screens use it, made from an API issue. Its user is the reporter; voted and
 * following are the signed-in user's; the transition codes are the statuses the user may move it
 * to.
 */
public class Issue implements Parcelable {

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
    private User user;
    private boolean voted;
    private boolean following;
    private List<String> transitionCodes;

    private Issue(IssueV2 issue) {
        id = issue.getId();
        summary = issue.getSummary();
        description = issue.getDescription();
        status = issue.getStatus();
        address = issue.getAddress();
        lat = issue.getLat();
        lng = issue.getLng();
        createdAt = issue.getCreatedAt();
        rating = issue.getRating();
        photoLargeUrl = issue.getPhotoLargeUrl();
        user = issue.getReporter();
        voted = issue.isVoted();
        following = issue.isFollowing();
        // This is never null here, since getTransitionCodes returns an empty list when there are
        // no transitions.
        transitionCodes = issue.getTransitionCodes();
    }

    protected Issue(Parcel in) {
        id = in.readInt();
        summary = in.readString();
        description = in.readString();
        status = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        createdAt = in.readString();
        rating = in.readInt();
        photoLargeUrl = in.readString();
        // User's class loader is passed so the reporter can be rebuilt. The read order must match
        // writeToParcel.
        user = in.readParcelable(User.class.getClassLoader());
        voted = in.readByte() != 0;
        following = in.readByte() != 0;
        transitionCodes = in.createStringArrayList();
    }

    public static Issue fromIssue2(IssueV2 issue) {
        return new Issue(issue);
    }

    /**
     * Converts each issue, keeping the order.
     */
    public static List<Issue> listFromIssueV2(List<IssueV2> issues) {
        List<Issue> result = new ArrayList<>();
        // A null list throws here; an empty list gives an empty result.
        for (IssueV2 issue : issues) {
            result.add(fromIssue2(issue));
        }
        return result;
    }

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

    public String getTranslatedStatus() {
        // StatusMap translates lists, so the single status is wrapped in one. The first entry of
        // the result is its display form.
        return StatusMap.getDisplayForList(Collections.singletonList(status)).get(0);
    }

    /**
     * The statuses a status picker offers: those the user may move the issue to, with the current
     * one put first when it is not among them.
     */
    public List<String> statusListForIssue() {
        // The codes are copied so that putting the current status first never changes
        // transitionCodes. For example, status "Closed" with codes ["Open"] gives ["Closed",
        // "Open"], while status "Open" with ["Open", "Closed"] is returned unchanged.
        List<String> statuses = new ArrayList<>(transitionCodes);
        if (!statuses.contains(status)) {
            statuses.add(0, status);
        }
        return statuses;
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

    /**
     * In the API's date format, for example "2018-03-01T14:05:00-05:00".
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public int getRating() {
        return rating;
    }

    public String getPhotoLargeUrl() {
        return photoLargeUrl;
    }

    /**
     * The reporter.
     */
    public User getUser() {
        return user;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * A vote when the user has not voted for the issue yet, otherwise the revoking of that vote.
     */
    public Comment suitableVoteAction() {
        // The choice rests on voted as it was when this Issue was built. Nothing here changes
        // voted, so only a newly built Issue reflects a sent vote.
        return voted ? new RevokeVote(this) : new Vote(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(createdAt);
        dest.writeInt(rating);
        dest.writeString(photoLargeUrl);
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (voted ? 1 : 0));
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeStringList(transitionCodes);
    }

    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };
}
