/*
 * Binds welfare-activity news beans to rows with a title, a state label and a view button that
 * opens ActivityDetailWebActivity for that item.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.ui.webview.ActivityDetailWebActivity;

public class GameDetailWelfareActivityAdapter extends BaseQuickAdapter<GameDetailWelfareBean.DataBean.NewsBean, BaseViewHolder> {
    private int style;

    public GameDetailWelfareActivityAdapter(int style) {
        super(R.layout.item_game_detail_welfare_activity);
        this.style = style;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameDetailWelfareBean.DataBean.NewsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GameDetailWelfareBean.DataBean.NewsBean item) {
        helper.setText(R.id.tv_activity_title, item.getNewsTitle());
        Button btnSee = helper.getView(R.id.btn_see);
        // A state of 1 shows the in-progress label; any other value shows the ended label.
        if (item.getState() == 1) helper.setText(R.id.tv_activity_state, "进行中");
        else helper.setText(R.id.tv_activity_state, "已结束");

        // Style 1 makes the row background transparent and lightens the title text; other styles
        // keep the layout's colors.
        if (style == 1) {
            helper.setBackgroundColor(R.id.rl_content, ContextCompat.getColor(mContext, R.color.transparent));
            helper.setTextColor(R.id.tv_activity_title, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
        }


        // The listener is replaced on each bind and captures this item, so a reused button opens
        // the activity for the row it currently shows.
        btnSee.setOnClickListener(v -> {
            // The id and newsType values go to ActivityDetailWebActivity as extras under the keys
            // id and newsType.
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            bundle.putInt("newsType", item.getNewsType());
            ActivityUtils.startActivity(bundle, ActivityDetailWebActivity.class);
        });
    }
}
