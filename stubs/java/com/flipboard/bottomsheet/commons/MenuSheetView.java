/*
 * Stand-in for the bottomsheet-commons library's MenuSheetView, written for this project, not the
 * real library: a view showing a title and the visible items of its menu (icon and title) as a
 * grid; a tap on an item calls the OnMenuItemClickListener. Items added to getMenu()
 * are shown after updateMenu(); inflateMenu() updates by itself. Built in code, no resources.
 */
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MenuSheetView extends LinearLayout {

    private static final int GRID_COLUMNS = 3;
    private static final int TEXT_COLOR = 0xDE000000;

    /** Only the grid is shown. */
    public enum MenuType {
        /**
         * This stub has only GRID; the bottomsheet-commons library also offers LIST.
         */
        GRID
    }

    public interface OnMenuItemClickListener {

        boolean onMenuItemClick(MenuItem item);
    }

    private final MenuBuilder menu;
    private final ItemAdapter adapter = new ItemAdapter();

    /**
     * The menuType argument is ignored here and the items always form a grid; the library lays
     * them out as a list or a grid according to it.
     */
    public MenuSheetView(Context context, MenuType menuType, CharSequence title,
                         final OnMenuItemClickListener listener) {
        super(context);
        this.menu = new MenuBuilder(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTextColor(TEXT_COLOR);
            titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        GridView grid = new GridView(context);
        grid.setNumColumns(GRID_COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setVerticalSpacing(dp(8));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onMenuItemClick(adapter.getItem(position));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        updateMenu();
    }

    /** Shows the menu's visible items as they are now. */
    public void updateMenu() {
        adapter.items.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                adapter.items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class ItemAdapter extends BaseAdapter {

        final List<MenuItem> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem item = getItem(position);

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(VERTICAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.setPadding(dp(16), dp(8), dp(16), dp(8));

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                icon.setImageDrawable(drawable);
            }
            row.addView(icon, new LayoutParams(dp(40), dp(40)));

            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextColor(TEXT_COLOR);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(4);
            row.addView(title, titleParams);
            return row;
        }
    }
}
