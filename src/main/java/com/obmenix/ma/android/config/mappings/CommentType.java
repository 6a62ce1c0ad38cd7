package com.obmenix.ma.android.config.mappings;

public class CommentType {
    //used to catch/track when we can't actually figure out what the comment type is
    //a catch-all just in case the user API returns new types that we should actually consider
    public static final String NOT_DISPLAYABLE = "NOT_DISPLAYABLE";

    //issue comment types (from the issues api)
    public static final String VOTE = "Issue Voted For";
    /**
     * These strings must match the issues API's comment type text exactly; any other value is
     * treated as NOT_DISPLAYABLE.
     */
    public static final String REVOKE_VOTE = "Issue Revoked Vote For";
    public static final String ADD_WATCHER = "Watcher Added";
    public static final String ACKNOWLEDGED = "Issue Acknowledged";
    public static final String CLOSE = "Issue Closed";
    public static final String REOPENED = "Issue Reopened";
    public static final String COMMENT = "Comment";
    public static final String THANKS = "Thank You";
    /**
     * A real type that the app receives but never shows.
     */
    public static final String NOP = "Nop";
}
