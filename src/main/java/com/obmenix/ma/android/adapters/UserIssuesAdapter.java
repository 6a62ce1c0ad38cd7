/*
 * Lists issues in a RecyclerView with a loading footer and endless scrolling. A null entry in the
 * issue list stands for the footer: getItemViewType maps it to the progress-bar layout and any
 * other entry to the report row, and onCreateViewHolder inflates whichever layout id it receives.
 * Attaching the adapter registers an EndlessScrollListener built with the load-more callback, and
 * setLoaded passes through to that listener. addItem and removeItem each change one entry and send
 * the matching notify, so a null footer can be added and removed in place. Report rows show
 * summary, address, status pill, date, votes and an attachment flag, and pass clicks to the
 * listener.
 */
package com.obmenix.ma.android.adapters;

import android.graphics.drawable.Drawable;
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
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.style.color.StatusColor;
import com.obmenix.ma.android.util.DisplayUtil;
import com.obmenix.ma.android.util.StringUtils;

import java.util.List;

public class UserIssuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout resource ids serve as the view types, so onCreateViewHolder can switch on them and
     * the two values stay distinct.
     */
    private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
    private static final int VIEW_TYPE_REPORT = R.layout.row_my_report;

    private EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
    private OnIssueItemClickListener onIssueItemClickListener;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Null entries stand for the loading footer and non-null entries are issues. This is the
     * caller's own list, assigned in the constructor.
     */
    private List<Issue> issueList;

    public UserIssuesAdapter(List<Issue> issueList,
                             OnIssueItemClickListener onIssueItemClickListener,
                             EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        this.issueList = issueList;
        this.onIssueItemClickListener = onIssueItemClickListener;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_FOOTER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.footer_progressbar, parent, false);
                holder = new LoadingViewHolder(view);
                break;
            }
            case VIEW_TYPE_REPORT: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_my_report, parent, false);
                holder = new IssueViewHolder(view);
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported view holder type");
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to fill, so only issue rows are bound.
        if (holder instanceof IssueViewHolder) {
            Issue issue = issueList.get(position);
            IssueViewHolder reportVH = (IssueViewHolder) holder;
            reportVH.bind(issue);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterProgressBar(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_REPORT;
    }

    @Override
    public int getItemCount() {
        return issueList.size();
    }

    public void addItem(Issue item) {
        issueList.add(item);
        // The new entry sits at the last index. For example, a list that held 5 items gets the new
        // one at index 5.
        notifyItemInserted(issueList.size() - 1);
    }

    public void removeItem(int position) {
        issueList.remove(position);
        notifyItemRemoved(position);
    }

    public void setLoaded() {
        // Requires onAttachedToRecyclerView to have run first, because that is where
        // endlessScrollListener is created.
        endlessScrollListener.setLoaded();
    }

    public boolean isFooterProgressBar(int position) {
        // A null entry marks the footer. This check keeps footer positions from reaching
        // IssueViewHolder.bind, which reads fields of the issue.
        return issueList.get(position) == null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A fresh listener is created on each attach, using the load-more callback stored by the
        // constructor.
        endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    public interface OnIssueItemClickListener {
        void onIssueItemClicked(Issue issue);
    }

    class IssueViewHolder extends BaseViewHolder<Issue> {
        @BindView(R.id.my_reports_created_at) TextView myReportCreatedAt;
        @BindView(R.id.my_report_attachments) ImageView reportAttachmentIV;
        @BindView(R.id.my_reports_votes) TextView myReportVotes;
        @BindView(R.id.my_reports_status) TextView myReportStatus;
        @BindView(R.id.my_reports_summary) TextView myReportSummary;
        @BindView(R.id.my_reports_address) TextView myReportAddress;
        /**
         * Holds the issue from the most recent bind, so a click reports the issue the recycled row
         * currently shows.
         */
        Issue issue;

        public IssueViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.my_report_container)
        void onMyReportClick() {
            onIssueItemClickListener.onIssueItemClicked(issue);
        }

        @Override
        void bind(Issue myIssue) {
            this.issue = myIssue;
            myReportSummary.setText(myIssue.getSummary());
            myReportAddress.setText(myIssue.getAddress());
            myReportStatus.setText(myIssue.getTranslatedStatus());
            myReportCreatedAt.setText(DateUtil.formatApiv2Date(myIssue.getCreatedAt()));
            // INVISIBLE keeps the icon's space in the layout, so rows with and without a photo
            // keep the same layout.
            reportAttachmentIV.setVisibility(!StringUtils.isEmpty(myIssue.getPhotoLargeUrl()) ? View.VISIBLE : View.INVISIBLE);

            // The rating both picks the plural form and fills in the number, so ratings of 1 and 3
            // can give different vote_label wordings.
            String votesLabel = itemView.getResources().getQuantityString(R.plurals.vote_label,
                    myIssue.getRating(), myIssue.getRating());
            myReportVotes.setText(votesLabel);

            // The color for the issue's status tints the pill drawable, and the tinted drawable
            // becomes the status text's background.
            int color = StatusColor.getBackground(myIssue.getStatus(), itemView.getContext());
            Drawable background = DisplayUtil.tintColor(itemView.getContext(), R.drawable.dw_pill_background, color);

            DisplayUtil.setBackground(myReportStatus, background);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
