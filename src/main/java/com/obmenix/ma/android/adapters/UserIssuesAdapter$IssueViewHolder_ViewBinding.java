/*
 * Connects an IssueViewHolder to its report row. The constructor finds six views by id and stores
 * each as a typed field of the holder, then sets a debounced click listener on the
 * my_report_container view that calls the holder's onMyReportClick. unbind clears the six fields
 * and the listener once, and a second call throws IllegalStateException.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class UserIssuesAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  private UserIssuesAdapter.IssueViewHolder target;

  /**
   * Only the container is kept, because it is the one view given a listener that unbind must
   * remove.
   */
  private View myReportContainer;

  @UiThread
  public UserIssuesAdapter$IssueViewHolder_ViewBinding(
      final UserIssuesAdapter.IssueViewHolder target, View source) {
    this.target = target;

    View view;
    target.myReportCreatedAt = Utils.findRequiredViewAsType(source, R.id.my_reports_created_at, "field 'myReportCreatedAt'", TextView.class);
    target.reportAttachmentIV = Utils.findRequiredViewAsType(source, R.id.my_report_attachments, "field 'reportAttachmentIV'", ImageView.class);
    target.myReportVotes = Utils.findRequiredViewAsType(source, R.id.my_reports_votes, "field 'myReportVotes'", TextView.class);
    target.myReportStatus = Utils.findRequiredViewAsType(source, R.id.my_reports_status, "field 'myReportStatus'", TextView.class);
    target.myReportSummary = Utils.findRequiredViewAsType(source, R.id.my_reports_summary, "field 'myReportSummary'", TextView.class);
    target.myReportAddress = Utils.findRequiredViewAsType(source, R.id.my_reports_address, "field 'myReportAddress'", TextView.class);
    // The container is looked up as a plain View because the holder has no field for it, only a
    // click handler.
    view = Utils.findRequiredView(source, R.id.my_report_container, "method 'onMyReportClick'");
    myReportContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIssuesAdapter.IssueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.myReportCreatedAt = null;
    target.reportAttachmentIV = null;
    target.myReportVotes = null;
    target.myReportStatus = null;
    target.myReportSummary = null;
    target.myReportAddress = null;

    myReportContainer.setOnClickListener(null);
    myReportContainer = null;
  }
}
