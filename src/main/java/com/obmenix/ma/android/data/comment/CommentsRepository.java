/*
 * Declares uploading a comment as an issue action, keeping one pending comment locally to save,
 * reload and delete, and flagging an issue. Uploads report success, failure or accepted; flags
 * report only success or failure.
 */
package com.obmenix.ma.android.data.comment;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.issue.Comment;

public interface CommentsRepository {

    interface Callback {
        void onIssueActionSuccess(IssueActionResponse response, String commentType);
        void onIssueActionFailure(RetrofitException exception);
        void onIssueActionAccepted();
    }

    interface ReportFlagCallback {
        void onIssueReportSuccess();
        void onIssueReportFailure();
    }

    void uploadComment(Comment comment, Callback callback);
    void saveComment(Comment comment);
    Comment loadPendingComment();
    void deletePendingComment();
    void flagIssue(int resourceId, String message, ReportFlagCallback callback);
}
