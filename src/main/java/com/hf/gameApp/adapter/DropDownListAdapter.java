/*
 * Builds each entry as a plain TextView in code, with no layout file, and marks one position in a
 * different colour.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.ResUtils;

import java.util.List;

/**
 * The entries of one drop-down menu; the selected entry is highlighted.
 */
public class DropDownListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first entry is highlighted until setSelectedPosition runs.
     */
    private int selectedPosition = 0;

    public DropDownListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every entry so the entry selected before returns to the normal colour.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because the entries carry none of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp to pixels by screen density; for example, a density of 3 gives 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(list.get(position));
        // The colour is set on every call, because a reused view keeps the colour of the entry it
        // showed last.
        textView.setTextColor(position == selectedPosition ? ResUtils.getColor(R.color.danlanse) : 0xFF333333);
        return textView;
    }
}
