/*
 * Shows an array of bulletin boards as a RecyclerView list with a single row type, where each row
 * shows a board's title, its banner image, and either a background image or a background colour.
 * onCreateViewHolder inflates the branding picker layout, using the view type itself as the layout
 * id. onBindViewHolder hands the board at the row's position to the holder's bind. Each row view
 * is tagged with its board and forwards clicks to the one listener set through
 * setBulletinBoardItemListener, so that listener can read the clicked board from the view's tag.
 */
package com.obmenix.ma.android.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.board.BoardStyleScheme;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.squareup.picasso.Picasso;

public class BrandingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Doubles as the layout resource id, because onCreateViewHolder passes viewType straight to
     * inflate.
     */
    public static final int LIST_ITEM_VIEW_TYPE = R.layout.branding_picker_item;
    private BulletinBoard[] boards;
    private BoardStyleScheme boardStyleScheme;
    private Context context;
    private View.OnClickListener bulletinBoardItemListener;

    public BrandingAdapter(Context context, BulletinBoard[] boards, BoardStyleScheme boardStyleScheme) {
        this.context = context;
        this.boards = boards;
        this.boardStyleScheme = boardStyleScheme;
    }

    @Override
    public int getItemViewType(int position) {
        return BrandingAdapter.LIST_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // The array is used exactly as passed in, with no copy, so a null array throws here.
        return boards.length;
    }

    public boolean isHeader(int position) {
        // Only position 0 counts as a header, but getItemViewType ignores this, so every row, the
        // first included, gets the list item layout.
        return position == 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to the RecyclerView to add the view.
        final View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ListItemViewHolder
        // instances.
        final BulletinBoard board = boards[position];
        ((ListItemViewHolder) holder).bind(board);
    }


    class ListItemViewHolder extends BaseViewHolder<BulletinBoard> implements View.OnClickListener {

        @BindView(R.id.picker_branding_banner)
        ImageView pickerBrandingBanner;
        @BindView(R.id.picker_branding_text)
        TextView pickerBrandingText;
        @BindView(R.id.picker_branding_background)
        ImageView pickerBrandingBackground;
        @BindView(R.id.picker_branding_background_container)
        ConstraintLayout pickerBrandingBackgroundContainer;

        ListItemViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks, so onClick reads the adapter's current listener at
            // click time.
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(BulletinBoard board) {
            pickerBrandingText.setText(board.title);
            // The tag lets a click listener, which receives only the view, find the board for the
            // row.
            itemView.setTag(board);
            // Transparent placeholder and error images replace a recycled row's previous banner
            // while the new one loads or if it fails.
            Picasso.with(pickerBrandingBanner.getContext())
                    .load(board.getBannerItem().getBannerImage())
                    .placeholder(R.drawable.pixel_transparent)
                    .error(R.drawable.pixel_transparent)
                    .into(pickerBrandingBanner);

            BoardStyleScheme style = new BoardStyleScheme(board.getStyle());
            // The null test reads the raw style while the URL is loaded from the wrapping scheme;
            // with no image URL the container colour is set and a reused row's pending load and
            // image are cleared.
            if (board.getStyle().getBackgroundImageUrl() != null) {
                Picasso.with(pickerBrandingBackground.getContext())
                        .load(style.getBackgroundImageUrl())
                        .placeholder(R.drawable.pixel_transparent)
                        .error(R.drawable.pixel_transparent)
                        .into(pickerBrandingBackground);
            } else {
                pickerBrandingBackgroundContainer.setBackgroundColor(style.getBackgroundColor());
                Picasso.with(pickerBrandingBackground.getContext()).cancelRequest(pickerBrandingBackground);
                pickerBrandingBackground.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks made before any listener is set, or after it is set to null, are ignored.
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(v);
            }
        }
    }

    public void setBulletinBoardItemListener(View.OnClickListener bulletinBoardItemListener) {
        // Holders already on screen use the new listener on their next click, because onClick
        // reads this field each time.
        this.bulletinBoardItemListener = bulletinBoardItemListener;
    }
}
