/*
 * Holds the server's reply to an action on an issue: vote and follow values, a creation time, an
 * issue stub and optional metadata. Moderation can be reported in two places, the top-level flag
 * or the metadata flag.
 */
package com.obmenix.ma.android.net.response;

import java.util.Date;

public class IssueActionResponse {

    public boolean moderated;

    public Date createdAt;
    public int vote;
    public int follow;
    public IssueStub issue;

    public Metadata metadata;


    /**
     * Requires issue to be set; with a null issue this throws a NullPointerException.
     */
    public String getStatus() {
        return issue.status;
    }

    public Boolean isModerated() {
        // True when either flag is set, and a null metadata counts as not moderated, so the boxed
        // result is never null.
        return moderated || (metadata != null && metadata.isModerated());
    }

    public void setModerated(boolean moderated) {
        this.moderated = moderated;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public IssueStub getIssue() {
        return issue;
    }

    public void setIssue(IssueStub issue) {
        this.issue = issue;
    }


    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
