/*
 * Highlights one row by position; changing the selection rebinds every row, so the row selected
 * before loses its colours.
 */
package com.hf.gameApp.a;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The category names of the classify tab; the selected one is highlighted.
 */
public class HomeClassifyAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Opaque ARGB values: blue text for the selected name and grey text for the others.
     */
    private static final int SELECTED_COLOR = 0xFF1786FB;
    private static final int NORMAL_COLOR = 0xFF656565;
    /**
     * Starts at 0, so the first name is highlighted before any selection is made.
     */
    private int selectedPosition;

    public HomeClassifyAdapter(List<String> names) {
        super(names);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_classify_name;
    }

    @Override
    protected void convert(ViewHolder holder, String name, int position) {
        holder.setText(R.id.txt_home_classify, name);
        boolean selected = position == selectedPosition;
        // The selected row gets a white background and the others a light grey one, so it stands
        // out from the list.
        holder.itemView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F7FA);
        ((android.widget.TextView) holder.getView(R.id.txt_home_classify)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }
}
