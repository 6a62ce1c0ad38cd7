package com.obmenix.ma.android.objects.issue;

import com.obmenix.ma.android.config.mappings.CommentType;

/**
 * Moves an issue to another status.
 */
public class Transition extends Comment {

    private Transition(Issue issue, String commentType) {
        super(issue.getId(), commentType);
    }

    /**
     * "Open" reopens, "Acknowledged" acknowledges and "Closed" closes the issue; any other status
     * is no transition the API knows, and its comment type is NOT_DISPLAYABLE, which is never sent.
     */
    public static Transition fromStatus(Issue issue, String status) {
        // Matches the API's capitalised status values exactly, so a lower-case value such as
        // "open" falls through to NOT_DISPLAYABLE.
        switch (status) {
            case "Open":
                return new Transition(issue, CommentType.REOPENED);
            case "Acknowledged":
                return new Transition(issue, CommentType.ACKNOWLEDGED);
            case "Closed":
                return new Transition(issue, CommentType.CLOSE);
            default:
                return new Transition(issue, CommentType.NOT_DISPLAYABLE);
        }
    }
}
