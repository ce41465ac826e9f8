/*
 * Binds recommended-game beans to rows that show an icon, a name, a score and a gift badge, with
 * the name color chosen by the style passed at construction.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GuessYouLikeGameBean;
import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

public class GameDetailGuessYourLikeGameAdapter extends BaseQuickAdapter<GuessYouLikeGameBean.DataBean, BaseViewHolder> {
    /**
     * Fixed at construction: 1 selects the translucent-white name color, and any other value
     * selects black.
     */
    private int style;

    public GameDetailGuessYourLikeGameAdapter(@Nullable List<GuessYouLikeGameBean.DataBean> data, int style) {
        super(R.layout.item_game_detail_guess_your_like_game, data);
        this.style = style;
    }


    @Override
    protected void convert(BaseViewHolder helper, GuessYouLikeGameBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GuessYouLikeGameBean.DataBean item) {
        GlideUtil.showImage(item.getGameIcon(), (ImageView) helper.getView(R.id.iv_app_icon), 10);
        helper.setText(R.id.tv_game_name, item.getGameName());
        // The score is divided by 10 as a float, so a stored 85 shows as 8.5 and 90 shows as 9.0.
        helper.setText(R.id.tv_score, String.valueOf(item.getScore() / 10f));

        // Only an isGift value of exactly 1 shows the badge. Any other value hides it, which also
        // clears the badge from a row that showed it for an earlier item.
        if (item.getIsGift() == 1) helper.setVisible(R.id.iv_have_gift, true);
        else helper.setVisible(R.id.iv_have_gift, false);

        if (style == 1)
            helper.setTextColor(R.id.tv_game_name, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
        else helper.setTextColor(R.id.tv_game_name, ContextCompat.getColor(mContext, R.color.black));
    }
}
