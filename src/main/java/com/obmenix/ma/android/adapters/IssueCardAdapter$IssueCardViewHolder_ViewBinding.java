/*
 * Connects an issue card's views to its holder. The constructor looks up each required view by id,
 * stores the typed ones in the holder's fields, and gives each click target a debouncing listener
 * that calls the matching holder method. The clickable views are also kept here so unbind can
 * remove their listeners. unbind clears the holder's fields and these views, and it may be called
 * only once.
 */
package com.obmenix.ma.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

/**
 * Binds the views of an issue card and wires its click targets to the holder's handlers.
 */
public class IssueCardAdapter$IssueCardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. A null value means unbind has already run.
   */
  private IssueCardAdapter.IssueCardViewHolder target;

  /**
   * These click views are kept only so unbind can detach their listeners. The card container,
   * share and more views have no field in the holder.
   */
  private View cardContainer;

  private View voteView;

  private View followView;

  private View changeStatusView;

  private View shareView;

  private View moreView;

  @UiThread
  public IssueCardAdapter$IssueCardViewHolder_ViewBinding(
      final IssueCardAdapter.IssueCardViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if row_issue_card lacks that id or the view has the wrong
    // type.
    target.summary = Utils.findRequiredViewAsType(source, R.id.issue_card_summary, "field 'summary'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.issue_card_address, "field 'address'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.issue_card_status, "field 'status'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.issue_card_created_at, "field 'createdAt'", TextView.class);
    target.votes = Utils.findRequiredViewAsType(source, R.id.issue_card_votes, "field 'votes'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.issue_card_photo, "field 'photo'", ImageView.class);
    // The vote button is both a field and a click target, so it is looked up once, cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.issue_card_vote, "field 'voteButton' and method 'onVoteClick'");
    target.voteButton = Utils.castView(view, R.id.issue_card_vote, "field 'voteButton'", Button.class);
    voteView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs a posted reset, so a quick double tap triggers only one vote.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_card_follow, "field 'followButton' and method 'onFollowClick'");
    target.followButton = Utils.castView(view, R.id.issue_card_follow, "field 'followButton'", Button.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_card_change_status, "field 'changeStatusButton' and method 'onChangeStatusClick'");
    target.changeStatusButton = Utils.castView(view, R.id.issue_card_change_status, "field 'changeStatusButton'", Button.class);
    changeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeStatusClick();
      }
    });
    // The card container only takes clicks, so it is looked up without a cast or a field.
    view = Utils.findRequiredView(source, R.id.issue_card_container, "method 'onCardClick'");
    cardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_card_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_card_more, "method 'onMoreClick'");
    moreView = view;
    // The clicked view is passed on, so a popup menu can be anchored to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCardAdapter.IssueCardViewHolder target = this.target;
    // A second unbind throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.address = null;
    target.status = null;
    target.createdAt = null;
    target.votes = null;
    target.photo = null;
    target.voteButton = null;
    target.followButton = null;
    target.changeStatusButton = null;

    // The anonymous listeners capture the holder, so detaching them stops these views from keeping
    // it reachable.
    voteView.setOnClickListener(null);
    voteView = null;
    followView.setOnClickListener(null);
    followView = null;
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    cardContainer.setOnClickListener(null);
    cardContainer = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
