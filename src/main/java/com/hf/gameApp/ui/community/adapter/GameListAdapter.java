/*
 * ListView adapter over a list of strings that inflates one row layout per item, reuses rows
 * through a holder kept in the view tag, and sets only whether each row's divider line is shown,
 * based on its position.
 */
package com.hf.gameApp.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;

    public GameListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        // Count and items read the shared list directly, so changes to it show up once the list
        // view refreshes.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row root gets no layout params from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_block_fragment_game, null, false);
            holder = new ViewHolder();
            holder.line = convertView.findViewById(R.id.v_line);
            // Keeping the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.line.setVisibility(View.VISIBLE);
        holder.line.setTag(String.valueOf(position));
        if(holder.line.getTag().equals(String.valueOf(position))){
            // Rows 0 to 3 keep their divider and later rows hide it: position 3 gives VISIBLE,
            // position 4 gives GONE.
            if (position > 3){
                holder.line.setVisibility(View.GONE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
    static class ViewHolder {
        ImageView icon;
        TextView title;
        View line;
    }
}
