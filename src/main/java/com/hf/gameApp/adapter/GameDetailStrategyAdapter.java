/*
 * Binds strategy-article beans to rows with a title, an optional subtitle and an optional cover
 * image. When the style given at construction is 1, the row gets a dark rounded background and
 * translucent-white text. The subtitle is hidden when it is empty. The image block is shown only
 * for items flagged as having a picture that also have a non-empty URL.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameDetailStrategyBean;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.AutoRelativeLayout;

public class GameDetailStrategyAdapter extends BaseQuickAdapter<GameDetailStrategyBean.DataBean, BaseViewHolder> {
    private int style;

    /**
     * No data list is passed here, so rows appear only after items are given to the base adapter
     * later.
     */
    public GameDetailStrategyAdapter(int style) {
        super(R.layout.item_game_detail_strategy);
        this.style = style;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameDetailStrategyBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GameDetailStrategyBean.DataBean item) {
        TextView title = helper.getView(R.id.tv_strategy_title);
        TextView desc = helper.getView(R.id.tv_strategy_desc);
        ImageView image = helper.getView(R.id.iv_strategy);
        LinearLayout content = helper.getView(R.id.ll_content);
        AutoRelativeLayout rlAdImg = helper.getView(R.id.rl_ad_img);
        title.setText(item.getNewsTitle());
        desc.setText(item.getSecondTitle());

        // Only style 1 changes the background and text colors; other styles leave the colors the
        // layout defines.
        if (style == 1) {
            content.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_black_alpha_70_solid_10_radius_bg));
            helper.setTextColor(R.id.tv_strategy_title, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
            helper.setTextColor(R.id.tv_strategy_desc, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
        }

        if (TextUtils.isEmpty(item.getSecondTitle())) desc.setVisibility(View.GONE);
        else desc.setVisibility(View.VISIBLE);


        // Both conditions must hold. For example, isPic 1 with an empty URL hides the block, and
        // so does isPic 0 with a URL.
        if (item.getIsPic() == 1 && !TextUtils.isEmpty(item.getCdn_indexPic())) {
            rlAdImg.setVisibility(View.VISIBLE);
            GlideUtil.showImage(item.getCdn_indexPic(), image, 10);
        } else rlAdImg.setVisibility(View.GONE);
    }

}
