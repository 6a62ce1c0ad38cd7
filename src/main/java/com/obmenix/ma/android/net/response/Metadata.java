/*
 * Wraps a single moderation flag, which IssueActionResponse.isModerated combines by OR with its
 * own flag.
 */
package com.obmenix.ma.android.net.response;

public class Metadata {

    public boolean moderated;

    public Metadata(boolean moderated) {
        this.moderated = moderated;
    }

    public boolean isModerated() {
        return moderated;
    }

    public void setModerated(boolean moderated) {
        this.moderated = moderated;
    }
}
