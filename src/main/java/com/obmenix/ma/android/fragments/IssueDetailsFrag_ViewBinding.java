/*
 * Looks up the issue detail views in the fragment's root view and stores them in the fragment's
 * fields, wires the vote, follow, status and comment-send clicks to the fragment's handlers, and
 * undoes all of this in unbind. The constructor calls the base binding first, so the base views
 * are set before these, and unbind clears this class's bindings before the base ones. The
 * clickable views are also kept in this object because unbind needs them to remove their
 * listeners, and the comment-send view has no field on the fragment.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

/**
 * Binds the views of IssueDetailsFrag on top of the views BaseFrag_ViewBinding binds, and routes
 * the clicks of the action buttons and the comment send button to their handlers.
 */
public class IssueDetailsFrag_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are cleared, so a second
   * unbind throws.
   */
  private IssueDetailsFrag target;

  /**
   * Each of these four holds a view with a click listener, kept only so unbind can detach that
   * listener.
   */
  private View voteClickView;
  private View followClickView;
  private View statusClickView;
  private View sendCommentClickView;

  /**
   * Must run on the main thread because it touches views. If an id is missing from source, or a
   * view is not of the requested class, the Utils lookup throws IllegalStateException naming the
   * field or method given in its string argument, so the layout and the fragment must agree.
   */
  @UiThread
  public IssueDetailsFrag_ViewBinding(final IssueDetailsFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dtl_scrollview, "field 'scrollView'", ScrollView.class);
    // contentView is bound as a plain View with no cast, so any view type with this id fits.
    target.contentView = Utils.findRequiredView(source, R.id.dtl_content, "field 'contentView'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.dtl_photo, "field 'photoView'", ImageView.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.dtl_summary, "field 'summaryView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.dtl_description, "field 'descriptionView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.dtl_status, "field 'statusView'", TextView.class);
    target.votesView = Utils.findRequiredViewAsType(source, R.id.dtl_votes, "field 'votesView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.dtl_address, "field 'addressView'", TextView.class);
    target.reporterAvatarView = Utils.findRequiredViewAsType(source, R.id.dtl_reporter_avatar, "field 'reporterAvatarView'", ImageView.class);
    target.reporterNameView = Utils.findRequiredViewAsType(source, R.id.dtl_reporter_name, "field 'reporterNameView'", TextView.class);
    target.createdAtView = Utils.findRequiredViewAsType(source, R.id.dtl_created_at, "field 'createdAtView'", TextView.class);
    // The vote button both fills a field and has a click handler, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.dtl_vote_btn, "field 'voteButton' and method 'onVoteClicked'");
    target.voteButton = Utils.castView(view, R.id.dtl_vote_btn, "field 'voteButton'", Button.class);
    voteClickView = view;
    // DebouncingOnClickListener shares one enabled flag among all such listeners and re-enables it
    // with a post to the main thread. A double tap therefore calls onVoteClicked once, and a tap
    // on another bound button in the same instant is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_follow_btn, "field 'followButton' and method 'onFollowClicked'");
    target.followButton = Utils.castView(view, R.id.dtl_follow_btn, "field 'followButton'", Button.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dtl_status_btn, "field 'statusButton' and method 'onStatusClicked'");
    target.statusButton = Utils.castView(view, R.id.dtl_status_btn, "field 'statusButton'", Button.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClicked();
      }
    });
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.dtl_comments_container, "field 'commentsContainer'", LinearLayout.class);
    target.commentsMessageView = Utils.findRequiredViewAsType(source, R.id.dtl_comments_message, "field 'commentsMessageView'", TextView.class);
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.dtl_comment_input, "field 'commentInput'", EditText.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.dtl_image_container, "field 'imageContainer'", ViewGroup.class);
    // The send button has no field on the fragment; only its handler is bound, so
    // sendCommentClickView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.dtl_comment_send_btn, "method 'onSendCommentClicked'");
    sendCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCommentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IssueDetailsFrag target = this.target;
    // Fails before anything is changed when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds the old view tree after its view
    // is gone.
    target.scrollView = null;
    target.contentView = null;
    target.photoView = null;
    target.summaryView = null;
    target.descriptionView = null;
    target.statusView = null;
    target.votesView = null;
    target.addressView = null;
    target.reporterAvatarView = null;
    target.reporterNameView = null;
    target.createdAtView = null;
    target.voteButton = null;
    target.followButton = null;
    target.statusButton = null;
    target.commentsContainer = null;
    target.commentsMessageView = null;
    target.commentInput = null;
    target.imageContainer = null;

    // Clearing each listener drops the anonymous listener, which holds the fragment through
    // target.
    voteClickView.setOnClickListener(null);
    voteClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    sendCommentClickView.setOnClickListener(null);
    sendCommentClickView = null;

    // The base bindings are cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
