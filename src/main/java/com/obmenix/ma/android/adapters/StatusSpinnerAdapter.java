package com.obmenix.ma.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner of issue statuses: shows the display names and returns the status keys, both lists
 * sharing indexes. The current status is shown in bold in the drop-down.
 */
public class StatusSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private String currentStatus;
    private List<String> displayList = new ArrayList<>();
    private List<String> keyList = new ArrayList<>();

    public StatusSpinnerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
        notifyDataSetChanged();
    }

    public void setDisplayList(List<String> displayList) {
        this.displayList = displayList;
        notifyDataSetChanged();
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    /**
     * The status key at this position.
     */
    @Override
    public String getItem(int position) {
        return keyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_spinner_item, parent, false));
        textView.setText(displayList.get(position));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        textView.setText(displayList.get(position));
        boolean isCurrent = keyList.get(position).equals(currentStatus);
        textView.setTypeface(null, isCurrent ? Typeface.BOLD : Typeface.NORMAL);
        return textView;
    }
}
