package com.obmenix.ma.android.objects.apiv2;

/**
 * A comment as the API lists it; issueUrl is the web address of the commented issue.
 */
public class CommentV2 {

    /**
     * Gson fills these from the API response; any field the response leaves out stays null.
     */
    private User commenter;
    private String comment;
    private String createdAt;
    private String imageSquareUrl;
    private String issueUrl;

    public User getCommenter() {
        return commenter;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImageSquareUrl() {
        return imageSquareUrl;
    }

    public String getIssueUrl() {
        return issueUrl;
    }
}
