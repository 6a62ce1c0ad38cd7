/*
 * Shows a list that mixes issue cards, notice rows and a loading footer. Every row is held in one
 * list of typed items, and each item's view type is also its layout id. onCreateViewHolder
 * inflates that layout and picks the holder for it, and onBindViewHolder passes the item to that
 * holder. When the adapter is attached it adds an EndlessScrollListener that calls the load-more
 * listener. The caller then shows the footer, appends the page with addIssues, removes the footer
 * and calls setLoaded so the next page can be asked for. Card buttons send their issue and
 * position to the listeners given to the constructor.
 */
package com.obmenix.ma.android.adapters;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.date.DateUtil;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.fragments.interfaces.IssueClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnIssueShareClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnIssueStarClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnMoreMenuClickListener;
import com.obmenix.ma.android.fragments.interfaces.OnStatusChangeListener;
import com.obmenix.ma.android.fragments.interfaces.VoteClickListener;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.style.color.StatusColor;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The issue feed: one card per issue, notice rows (such as the empty state) bound by
 * {@link NoticeItem#bind(View)}, and a loading row at the end while the next page loads. Each row
 * is a {@link TypedAdapterItem} naming its layout.
 */
public class IssueCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Because the layout ids double as view types, onCreateViewHolder can inflate the view type
     * directly and then use it to choose the holder.
     */
    private static final int VIEW_TYPE_ISSUE = R.layout.row_issue_card;
    private static final int VIEW_TYPE_NOTICE = R.layout.row_feed_notice;
    private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;

    /**
     * The rows in display order. An index into this list is the adapter position.
     */
    private final List<TypedAdapterItem> items = new ArrayList<>();

    private final IssueClickListener issueClickListener;
    private final VoteClickListener voteClickListener;
    private final OnIssueStarClickListener starClickListener;
    private final OnStatusChangeListener statusChangeListener;
    private final OnIssueShareClickListener shareClickListener;
    private final OnMoreMenuClickListener moreMenuClickListener;
    private final EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
    /**
     * Null until onAttachedToRecyclerView runs. The paging flag lives inside this listener, not in
     * the adapter.
     */
    private EndlessScrollListener endlessScrollListener;

    /**
     * Whether the signed-in user may change an issue's status; the status button shows only then.
     */
    private boolean canChangeStatus;

    public IssueCardAdapter(IssueClickListener issueClickListener,
                            VoteClickListener voteClickListener,
                            OnIssueStarClickListener starClickListener,
                            OnStatusChangeListener statusChangeListener,
                            OnIssueShareClickListener shareClickListener,
                            OnMoreMenuClickListener moreMenuClickListener,
                            EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        this.issueClickListener = issueClickListener;
        this.voteClickListener = voteClickListener;
        this.starClickListener = starClickListener;
        this.statusChangeListener = statusChangeListener;
        this.shareClickListener = shareClickListener;
        this.moreMenuClickListener = moreMenuClickListener;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated before the switch, so an unknown type fails only after inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_ISSUE:
                holder = new IssueCardViewHolder(view);
                break;
            case VIEW_TYPE_NOTICE:
                holder = new NoticeViewHolder(view);
                break;
            case VIEW_TYPE_FOOTER:
                holder = new LoadingViewHolder(view);
                break;
            default:
                throw new IllegalStateException("Invalid view type " + viewType);
        }

        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This unchecked call is sound because each item class returns its own view type, and each
        // view type creates the holder whose bind takes that class.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * A new scroll listener is made and added on each attach, as in the other paged lists.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach creates a new listener and keeps only the newest one here, and setLoaded
        // acts on that one alone.
        endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Lets the scroll listener ask for the next page again; needs the adapter to be attached.
     */
    public void setLoaded() {
        // The listener asks for no further page until this is called.
        endlessScrollListener.setLoaded();
    }

    public void setCanChangeStatus(boolean canChangeStatus) {
        this.canChangeStatus = canChangeStatus;
        // Every card is redrawn because each bind works out whether its status button is visible
        // from this flag.
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with the issues of a first page.
     */
    public void setIssues(List<Issue> issues) {
        // Notice and footer rows are removed as well, so the list ends up holding only these
        // issues.
        items.clear();
        for (Issue issue : issues) {
            items.add(new IssueItem(issue));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the issues of a further page.
     */
    public void addIssues(List<Issue> issues) {
        // Example: with 20 rows and 10 new issues, rows 20 to 29 are reported as inserted. If the
        // loading footer is still last, the issues land after it, so call removeLoadingFooter
        // first.
        int start = items.size();
        for (Issue issue : issues) {
            items.add(new IssueItem(issue));
        }
        // An empty page reports a range of 0 rows.
        notifyItemRangeInserted(start, issues.size());
    }

    /**
     * Shows the notice as the only row of the list.
     */
    public void showNotice(NoticeItem notice) {
        items.clear();
        items.add(new NoticeRow(notice));
        notifyDataSetChanged();
    }

    public void removeNotices() {
        // Every notice row is removed, wherever it is, and the list is redrawn only if at least
        // one was removed.
        Iterator<TypedAdapterItem> iterator = items.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if (iterator.next() instanceof NoticeRow) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            notifyDataSetChanged();
        }
    }

    public void showLoadingFooter() {
        // Calling this twice adds two footers, and removeLoadingFooter removes only the last row.
        items.add(new FooterItem());
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadingFooter() {
        int last = items.size() - 1;
        // Example: with 11 rows whose last is the footer, row 10 is removed. If the last row is an
        // issue or the list is empty, nothing changes.
        if (last >= 0 && items.get(last) instanceof FooterItem) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    /**
     * Notice and footer rows do not count. A list that shows only a notice returns false.
     */
    public boolean hasIssues() {
        for (TypedAdapterItem item : items) {
            if (item instanceof IssueItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the issue in place of the shown issue with the same id, if that is still listed.
     */
    public void replaceIssue(Issue issue) {
        // The card is matched by issue id, not by object, so a fresh copy of the issue from the
        // server replaces the old one.
        int position = positionOf(issue.getId());
        if (position >= 0) {
            items.set(position, new IssueItem(issue));
            notifyItemChanged(position);
        }
    }

    /**
     * Redraws the card of the issue with this id, if it is still listed.
     */
    public void refreshIssue(int issueId) {
        int position = positionOf(issueId);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * A linear scan that returns the first issue row with this id, or -1 if there is none. Notice
     * and footer rows are skipped.
     */
    private int positionOf(int issueId) {
        for (int i = 0; i < items.size(); i++) {
            TypedAdapterItem item = items.get(i);
            if (item instanceof IssueItem && ((IssueItem) item).issue.getId() == issueId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This is an inner class, so its handlers can reach the adapter's listeners and
     * canChangeStatus.
     */
    class IssueCardViewHolder extends BaseViewHolder<IssueItem> {
        @BindView(R.id.issue_card_summary) TextView summary;
        @BindView(R.id.issue_card_address) TextView address;
        @BindView(R.id.issue_card_status) TextView status;
        @BindView(R.id.issue_card_created_at) TextView createdAt;
        @BindView(R.id.issue_card_votes) TextView votes;
        @BindView(R.id.issue_card_photo) ImageView photo;
        @BindView(R.id.issue_card_vote) Button voteButton;
        @BindView(R.id.issue_card_follow) Button followButton;
        @BindView(R.id.issue_card_change_status) Button changeStatusButton;

        /**
         * The issue bound to this card now, so the handlers act on it and not on an older one.
         */
        Issue issue;

        public IssueCardViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.issue_card_container)
        void onCardClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION while this row is being removed
            // or the list waits for layout, and the listeners get that value as it is.
            issueClickListener.onIssueClick(issue, getAdapterPosition());
        }

        @OnClick(R.id.issue_card_vote)
        void onVoteClick() {
            voteClickListener.onVoteClick(issue, getAdapterPosition());
        }

        @OnClick(R.id.issue_card_follow)
        void onFollowClick() {
            starClickListener.onIssueStarClick(issue, getAdapterPosition());
        }

        @OnClick(R.id.issue_card_change_status)
        void onChangeStatusClick() {
            // The issue's current status is passed along so the listener can offer a change from
            // it.
            statusChangeListener.onStatusChange(issue, issue.getStatus(), getAdapterPosition());
        }

        @OnClick(R.id.issue_card_share)
        void onShareClick() {
            shareClickListener.onIssueShareClick(issue);
        }

        @OnClick(R.id.issue_card_more)
        void onMoreClick(View view) {
            moreMenuClickListener.onMoreMenuClick(view, issue);
        }

        @Override
        void bind(IssueItem item) {
            issue = item.issue;
            summary.setText(issue.getSummary());
            address.setText(issue.getAddress());
            status.setText(issue.getTranslatedStatus());
            createdAt.setText(DateUtil.formatApiv2Date(issue.getCreatedAt()));
            // The rating is both the plural count and the format argument. For example, rating 1
            // picks the singular form and puts 1 in it.
            votes.setText(itemView.getResources().getQuantityString(R.plurals.vote_label,
                    issue.getRating(), issue.getRating()));

            // The status pill is tinted by status, as in the user's own reports.
            int color = StatusColor.getBackground(issue.getStatus(), itemView.getContext());
            // The pill drawable is tinted per card with the color for the issue's status.
            Drawable background = DisplayUtil.tintColor(itemView.getContext(), R.drawable.dw_pill_background, color);
            DisplayUtil.setBackground(status, background);

            if (StringUtils.isEmpty(issue.getPhotoLargeUrl())) {
                photo.setVisibility(View.GONE);
            } else {
                // This is set back to visible because a reused holder may have hidden the photo
                // for an earlier issue.
                photo.setVisibility(View.VISIBLE);
                // The placeholder is shown while the photo loads and also if it fails to load.
                Picasso.with(itemView.getContext())
                        .load(issue.getPhotoLargeUrl())
                        .placeholder(R.drawable.dw_image_placeholder)
                        .error(R.drawable.dw_image_placeholder)
                        .into(photo);
            }

            // The vote the user would send next tells whether the issue already has their vote.
            boolean voted = CommentType.REVOKE_VOTE.equals(issue.suitableVoteAction().getCommentType());
            voteButton.setText(voted ? R.string.issue_card_voted : R.string.issue_card_vote);

            // There is no unfollow action, so the button is off once the user follows the issue.
            followButton.setText(issue.isFollowing() ? R.string.issue_card_following : R.string.issue_card_follow);
            // Holders are reused, so the enabled state is set on every bind, in both directions.
            followButton.setEnabled(!issue.isFollowing());

            // A status can only be changed to another one the issue offers.
            changeStatusButton.setVisibility(canChangeStatus && issue.statusListForIssue().size() > 1
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binding is left to the notice, which fills the shared notice layout itself.
     */
    class NoticeViewHolder extends BaseViewHolder<NoticeRow> {

        public NoticeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(NoticeRow item) {
            item.notice.bind(itemView);
        }
    }

    /**
     * The footer layout has nothing to fill, so bind does nothing.
     */
    class LoadingViewHolder extends BaseViewHolder<FooterItem> {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(FooterItem item) {
        }
    }

    /**
     * Rows hold the issue given at creation. replaceIssue swaps in a new row instead of changing
     * this field.
     */
    static class IssueItem implements TypedAdapterItem {
        final Issue issue;

        IssueItem(Issue issue) {
            this.issue = issue;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_ISSUE;
        }
    }

    static class NoticeRow implements TypedAdapterItem {
        final NoticeItem notice;

        NoticeRow(NoticeItem notice) {
            this.notice = notice;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_NOTICE;
        }
    }

    static class FooterItem implements TypedAdapterItem {

        @Override
        public int getViewType() {
            return VIEW_TYPE_FOOTER;
        }
    }
}
