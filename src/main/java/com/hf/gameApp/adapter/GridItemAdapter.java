/*
 * Binds entries to the cells of a two-column grid: an icon, a name, and right and bottom divider
 * lines switched by position so the grid's outer edges carry none. The constructor is protected
 * and passes 0 as the layout id.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.CResultBean;

import java.util.List;

public class GridItemAdapter extends BaseQuickAdapter<CResultBean, BaseViewHolder> {


    protected GridItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, CResultBean item) {
        bindGridItem(holder, item);
    }

    protected void bindGridItem(BaseViewHolder helper, CResultBean item) {
        View view_line_bottom = helper.getView(R.id.view_line_bottom);
        View view_line_right = helper.getView(R.id.view_line_right);

        // Odd positions form the right-hand column and drop their right divider; position 3 hides
        // it, position 4 shows it.
        if (helper.getAdapterPosition() % 2 == 1) {
            view_line_right.setVisibility(View.GONE);
        } else {
            view_line_right.setVisibility(View.VISIBLE);
        }

        List<CResultBean> datas = getData();
        // The last two positions count as the bottom row and lose the bottom divider: with 6
        // items, positions 4 and 5 hide it; with 5 items, positions 3 and 4 do.
        if (helper.getAdapterPosition() == datas.size() - 1 || helper.getAdapterPosition() == datas.size() - 2) {
            view_line_bottom.setVisibility(View.GONE);
        } else {
            view_line_bottom.setVisibility(View.VISIBLE);
        }

        ImageView iv_imggameicon = helper.getView(R.id.iv_imggameicon);
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(item.getIcon()).apply(options.centerCrop()).into(iv_imggameicon);
        helper.setText(R.id.tv_name, item.getCodeName());

    }
}
