/*
 * Connects a MyCommentViewHolder to its row layout. The constructor looks up four views by ID and
 * stores them in the holder's fields. It then puts a debouncing click listener on the container
 * view, which calls the holder's onMyCommentClicked. unbind undoes both steps, and it may run only
 * once for each binding.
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

public class MyCommentsAdapter$MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentsAdapter.MyCommentViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same container view it was set on.
   */
  private View view7f0f0097;

  @UiThread
  public MyCommentsAdapter$MyCommentViewHolder_ViewBinding(final MyCommentsAdapter.MyCommentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view has a different type, so
    // a broken layout fails when the holder is built.
    target.commentUserNameTV = Utils.findRequiredViewAsType(source, R.id.my_comment_username, "field 'commentUserNameTV'", TextView.class);
    target.commentTextTV = Utils.findRequiredViewAsType(source, R.id.my_comment_text, "field 'commentTextTV'", TextView.class);
    target.commentDateTV = Utils.findRequiredViewAsType(source, R.id.my_comment_date, "field 'commentDateTV'", TextView.class);
    target.commentAttachmentIV = Utils.findRequiredViewAsType(source, R.id.my_comment_attachments, "field 'commentAttachmentIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_comment_container, "method 'onMyCommentClicked'");
    view7f0f0097 = view;
    // The debouncing listener ignores taps that come in before the previous click has been
    // handled, so a rapid double tap reaches onMyCommentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCommentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentsAdapter.MyCommentViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserNameTV = null;
    target.commentTextTV = null;
    target.commentDateTV = null;
    target.commentAttachmentIV = null;

    view7f0f0097.setOnClickListener(null);
    view7f0f0097 = null;
  }
}
