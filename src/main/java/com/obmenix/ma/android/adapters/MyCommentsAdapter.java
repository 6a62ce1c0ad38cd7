/*
 * Shows the user's comments in a RecyclerView, with a progress-bar footer in place of any null
 * entry in the list. The adapter shares the caller's list: addItem and removeItem change it in
 * place and notify the view, so a null can be appended to show the footer and removed later. When
 * attached, the adapter registers an EndlessScrollListener that calls the load-more listener, and
 * setLoaded tells that listener a load has finished. Tapping a row passes the comment at its
 * current position to the click listener.
 */
package com.obmenix.ma.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.date.DateUtil;
import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.util.StringUtils;

import java.util.List;

public class MyCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View types reuse layout resource IDs, so the type also names the layout to inflate and the two
   * types cannot collide.
   */
  private static final int VIEW_TYPE_COMMENT = R.layout.row_my_comment;
  private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
  /**
   * Shared with the caller. Null entries mark footer positions, and every other entry must be a
   * comment.
   */
  private final List<CommentV2> commentList;
  private final OnCommentItemClickListener onCommentItemClickListener;
  /**
   * Only created in onAttachedToRecyclerView, so setLoaded before attachment dereferences null.
   */
  private EndlessScrollListener endlessScrollListener;
  private EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;

  public MyCommentsAdapter(List<CommentV2> commentList,
                           OnCommentItemClickListener onCommentItemClickListener,
                           EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
    this.commentList = commentList;
    this.onCommentItemClickListener = onCommentItemClickListener;
    this.onLoadMoreListener = onLoadMoreListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    switch (viewType) {
      case VIEW_TYPE_COMMENT:
        View commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_comment,
            parent, false);
        holder = new MyCommentViewHolder(commentView);
        break;
      case VIEW_TYPE_FOOTER:
        View progressBar = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.footer_progressbar, parent, false);
        holder = new LoadingViewHolder(progressBar);
        break;
      default:
        throw new IllegalStateException("Unsupported view holder type");
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer holders show only a progress bar and have nothing to bind.
    if (holder instanceof MyCommentViewHolder) {
      CommentV2 comment = commentList.get(position);
      ((MyCommentViewHolder) holder).bind(comment);
    }
  }

  @Override
  public int getItemCount() {
    return commentList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A null at any index gives the footer type. For example, the list [c1, c2, null] gives the
    // types comment, comment, footer.
    return isFooterProgressBar(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_COMMENT;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Each attach creates and adds a new listener, and setLoaded reaches only the most recent one.
    endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
    recyclerView.addOnScrollListener(endlessScrollListener);
  }

  public void addItem(CommentV2 comment) {
    commentList.add(comment);
    // add places the comment at index size - 1, so only that one new row is laid out.
    notifyItemInserted(commentList.size() - 1);
  }

  public void removeItem(int position) {
    // Removing by index shifts later entries down by one, and notifyItemRemoved lets RecyclerView
    // animate that shift.
    commentList.remove(position);
    notifyItemRemoved(position);
  }

  public void setLoaded() {
    endlessScrollListener.setLoaded();
  }

  public boolean isFooterProgressBar(int position) {
    // Positions outside the list throw IndexOutOfBoundsException from the List.
    return commentList.get(position) == null;
  }

  public class MyCommentViewHolder extends BaseViewHolder<CommentV2> {

    @BindView(R.id.my_comment_text)
    TextView commentTextTV;

    @BindView(R.id.my_comment_date)
    TextView commentDateTV;

    @BindView(R.id.my_comment_username)
    TextView commentUserNameTV;

    @BindView(R.id.my_comment_attachments)
    ImageView commentAttachmentIV;

    public MyCommentViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    void bind(CommentV2 comment) {
      // getCommenter() must be non-null for every comment that gets bound.
      commentUserNameTV.setText(comment.getCommenter().getName());
      commentTextTV.setText(comment.getComment());
      commentDateTV.setText(DateUtil.formatDateString(comment.getCreatedAt()));
      // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an attachment
      // keep the same layout.
      commentAttachmentIV.setVisibility(StringUtils.isNotBlank(comment.getImageSquareUrl()) ?
          View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.my_comment_container)
    void onMyCommentClicked() {
      // Looks the comment up by the current adapter position at click time, so the lookup still
      // works after inserts or removals; a row with no position yet (pending layout) is ignored.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      CommentV2 comment = commentList.get(getAdapterPosition());
      onCommentItemClickListener.onMyCommentItemClick(comment);
    }
  }

  class LoadingViewHolder extends RecyclerView.ViewHolder{

    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Receives the comment behind the row that was tapped.
   */
  public interface OnCommentItemClickListener {
    void onMyCommentItemClick(CommentV2 comment);
  }
}
