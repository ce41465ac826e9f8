/*
 * Shows a list of strings as vertical menu options, one clickable text per item. A tap on an
 * option is reported to the listener given at construction, together with the row view and its
 * current position.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;

/**
 * 竖向菜单选项适配器
 */
public class VerticalMenuOptionAttachDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener listener;
    public VerticalMenuOptionAttachDialogAdapter(OnItemClickListener listener) {
        super(R.layout.item_vertocal_menu_option_attach_dialog);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, String data) {
        TextView menu = holder.getView(R.id.item_rb_menu);

        menu.setText(data);

        menu.setOnClickListener(v -> {
            // The position is read at tap time, so it follows inserts and removals. The listener
            // must be non-null, or a tap throws NullPointerException.
            listener.itemClick(holder.itemView, holder.getAdapterPosition());
        });

    }

    public interface OnItemClickListener {
        void itemClick(View itemView, int position);
    }
}
