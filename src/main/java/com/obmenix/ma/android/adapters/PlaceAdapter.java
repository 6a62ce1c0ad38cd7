/*
 * Lays out a bulletin board as one list. Position 0 is a banner view supplied by the caller, the
 * last position is a text footer built here, and every position in between shows one button per
 * BulletinBoard.Item. Button and footer colours come from the BoardStyleScheme, and button icons
 * load through Picasso with a tinted generic icon as placeholder and fallback. A tap on a button
 * passes the clicked view, whose tag holds its item, to an optional listener. setFooter and
 * disableFooter show or collapse the footer.
 */
package com.obmenix.ma.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.board.BoardStyleScheme;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.util.DisplayUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Layout IDs serve as view types. FOOTER uses -1, which cannot clash with a resource ID.
     */
    public static final int LIST_ITEM_VIEW_TYPE = R.layout.bulletin_board_list_item;
    public static final int BANNER_VIEW_TYPE = R.layout.bulletin_board;
    public static final int FOOTER = -1;

    /**
     * Converted to pixels for the footer's padding; for example, 16 dp is 32 px at a density of 2.
     */
    public static final int FOOTER_PADDING_DP = 16;

    private static final boolean GLOBAL_DEBUG = false;
    private static final boolean LOCAL_DEBUG = true;
    /**
     * D is always false, because GLOBAL_DEBUG is false whatever LOCAL_DEBUG says.
     */
    private static final boolean D = GLOBAL_DEBUG && LOCAL_DEBUG;
    private static final String TAG = PlaceAdapter.class.getSimpleName();

    private Context context;
    /**
     * These single views are wrapped by new holders rather than inflated, so every banner or
     * footer holder uses the same view instance.
     */
    private final View bannerView;
    private final TextView footerView;
    private List<BulletinBoard.Item> buttonsList;
    private View.OnClickListener bulletinBoardItemListener;

    private BoardStyleScheme boardStyleScheme;

    public PlaceAdapter(Context context, View bannerView, List<BulletinBoard.Item> buttonsList, BoardStyleScheme boardStyleScheme){
        this.context = context;
        this.bannerView = bannerView;
        this.buttonsList = buttonsList;
        // Built before boardStyleScheme is assigned. This works because createFooter does not use
        // the scheme; colours are applied later in setFooter.
        this.footerView = createFooter(context);
        this.boardStyleScheme = boardStyleScheme;
    }

    private TextView createFooter(Context context) {
        TextView footerView = new TextView(context);

        // set size
        final float size = context.getResources().getDimension(R.dimen.txt_small_size);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX. Passing the value as sp would scale
        // it a second time.
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        // set paddings
        final int padding = DisplayUtil.getPixelsForDp(FOOTER_PADDING_DP);
        footerView.setPadding(padding, padding, padding, padding);

        return footerView;
    }

    public void setFooter(CharSequence content) {
        // MATCH_PARENT by WRAP_CONTENT restores a usable size after disableFooter has shrunk the
        // footer to 0 by 0.
        LinearLayout.LayoutParams paramsForFooter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(paramsForFooter);
        footerView.setVisibility(View.VISIBLE);
        footerView.setText(content);
        // Uses the same accent text colour and button background as the list items, so
        // boardStyleScheme must be non-null before setFooter is called.
        footerView.setTextColor(boardStyleScheme.getAccentColor());
        footerView.setBackgroundColor(boardStyleScheme.getButtonBackgroundColor(context));
    }

    @Override
    public int getItemCount() {
        // Two extra slots for the banner and the footer. For example, 3 items give 5 positions: 0
        // is the banner, 1 to 3 are items and 4 is the footer. An empty list still gives the
        // banner and the footer.
        return buttonsList.size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so a row's ID changes whenever rows before it shift.
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case PlaceAdapter.LIST_ITEM_VIEW_TYPE:
                View viewListItem = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new ListItemViewHolder(viewListItem);
                break;

            case PlaceAdapter.BANNER_VIEW_TYPE:
                viewHolder = new BannerViewHolder(bannerView);
                break;

            case PlaceAdapter.FOOTER:
                // The footer reuses BannerViewHolder because it also needs no binding.
                viewHolder = new BannerViewHolder(footerView);
                break;

            default:
                throw new IllegalStateException("Unknown adapter view type " + viewType);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (isHeader(position)) {
            // header needs no binding
        } else  if (isFooter(position)) {
            // footer needs no binding
        } else if (holder instanceof ListItemViewHolder) {

            // Skips the banner, so position 1 maps to index 0 of buttonsList.
            BulletinBoard.Item buttonParams = buttonsList.get(position - 1);
            ((ListItemViewHolder) holder).bind(buttonParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Return correct view type based on position e.g. is Header or regular ITEM
        return isHeader(position) ? BANNER_VIEW_TYPE :
                (isFooter(position) ? FOOTER :
                        LIST_ITEM_VIEW_TYPE);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public boolean isFooter(int position) {
        // With an empty list, getItemCount is 2, so position 1 is the footer and no position
        // reaches the item case.
        return position == getItemCount() - 1;
    }

    /**
     * Holder for views whose content is set outside the adapter, so its bind is empty.
     */
    class BannerViewHolder extends BaseViewHolder<BulletinBoard.Item> {

        BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(BulletinBoard.Item item) {
        }
    }

    class ListItemViewHolder extends BaseViewHolder<BulletinBoard.Item> implements View.OnClickListener {

        @BindView(R.id.btn_text)
        TextView btnTextTV;

        @BindView(R.id.btn_icon)
        ImageView btnIconIV;

        @BindView(R.id.mobile_btn_container)
        LinearLayout mobileButtonContainer;

        ListItemViewHolder(View itemView) {
            super(itemView);
            // The holder itself listens, so onClick checks for a listener at tap time, and a
            // listener set after binding still takes effect.
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            mobileButtonContainer.setBackgroundColor(boardStyleScheme.getButtonBackgroundColor(context));
            // The tag lets the outer listener, which receives only the view, find out which item
            // was tapped.
            itemView.setTag(item);

            // Blank items still take up a slot but show no text or icon. Both are cleared, and a
            // pending icon load cancelled, so that recycled views do not show stale content.
            if (!item.isBlank()) {
                btnTextTV.setTextColor(boardStyleScheme.getAccentColor());
                btnTextTV.setText(item.getMessageLabel());

                final String iconUrl = item.getIconUrl();
                // One tinted generic drawable serves as both placeholder and error image, so a
                // failed icon load still shows an icon in the accent colour.
                final Drawable defaultIcon = getDefaultTintedButton();

                Picasso.with(itemView.getContext())
                        .load(iconUrl)
                        .placeholder(defaultIcon)
                        .error(defaultIcon)
                        .into(btnIconIV, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Tinting happens only after a successful load, because the
                                // downloaded image replaces the pre-tinted placeholder.
                                DisplayUtil.tintBitmapColor(btnIconIV, boardStyleScheme.getAccentColor());
                            }

                            @Override
                            public void onError() {

                            }
                        });
            } else {
                btnTextTV.setText("");
                Picasso.with(itemView.getContext()).cancelRequest(btnIconIV);
                btnIconIV.setImageResource(android.R.color.transparent);
            }
        }

        @Override
        public void onClick(View v) {
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(v);
            }
        }
    }

    public void disableFooter() {
        footerView.setVisibility(View.GONE);
        // Zero-size params collapse the slot, because the footer position still counts in
        // getItemCount.
        footerView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    private Drawable getDefaultTintedButton() {
        // Called on every bind of a non-blank item.
        return DisplayUtil.tintDrawable(context.getResources().getDrawable(R.drawable.ic_generic), boardStyleScheme.getAccentColor());
    }

    public void setBulletinBoardItemListener(View.OnClickListener bulletinBoardItemListener) {
        this.bulletinBoardItemListener = bulletinBoardItemListener;
    }
}
