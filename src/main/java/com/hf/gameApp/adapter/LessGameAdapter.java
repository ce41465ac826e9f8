/*
 * Binds a LessGameBean to a card with its AdvPic image, game icon, title, an optional EnoughVip
 * text, description and up to three coloured tag labels. The two images share one RequestOptions
 * with rounded corners. The label views are reset before each bind so that only this game's tags
 * appear.
 */
package com.hf.gameApp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.LessGameBean;

import java.util.List;

/**
 * 微重度适配器
 */

public class LessGameAdapter extends BaseQuickAdapter {

    /**
     * Items must be LessGameBean, since each one is cast to that type before binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLessGame(helper, (LessGameBean) item);
    }

    // 绑定微重度游戏
    protected void bindLessGame(BaseViewHolder helper, final LessGameBean dataBean) {
        ImageView gameImg = helper.getView(R.id.iv_imgicon);
        RequestOptions options = new RequestOptions();
        // One options object with 8-pixel rounded corners is used for both images; the icon gets
        // centerCrop() applied, which changes that shared options object before the second load.
        options.transform(new MultiTransformation<>(new RoundedCorners(8)));
        Glide.with(mContext).load(dataBean.getAdvPic()).apply(options).into(gameImg);
        ImageView gameImgIcon = helper.getView(R.id.iv_imggameicon);
        Glide.with(mContext).load(dataBean.getGameIcon()).apply(options.centerCrop()).into(gameImgIcon);
        helper.setText(R.id.tv_txtgametitle, dataBean.getGameName());
        TextView tvGameDiscount = helper.getView(R.id.tv_txtgamediscount);
        // The EnoughVip view is set to VISIBLE or GONE on every bind, so a reused holder never
        // shows the previous card's text when this value is empty or null.
        if (TextUtils.isEmpty(dataBean.getEnoughVip())) {
            tvGameDiscount.setVisibility(View.GONE);
        } else {
            tvGameDiscount.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_txtgamediscount, dataBean.getEnoughVip());
        }
        helper.setText(R.id.tv_txtgamedescribe, dataBean.getGameDesc());
        List<String> gameTagNameList = dataBean.getGameTagNameList();
        // All three labels are hidden first, so a reused holder shows only this game's tags; the
        // loop below reveals one label per tag, and an empty or null list leaves all three hidden.
        helper.getView(R.id.tv_blue_label).setVisibility(View.GONE);
        helper.getView(R.id.tv_red_label).setVisibility(View.GONE);
        helper.getView(R.id.tv_yellow_label).setVisibility(View.GONE);
        if (gameTagNameList != null) {
            // 给游戏标签通过 TextView 的形式加上
            TextView blueLabel = helper.getView(R.id.tv_blue_label);
            TextView redLabel = helper.getView(R.id.tv_red_label);
            TextView yellowLabel = helper.getView(R.id.tv_yellow_label);

            //添加标签,最多显示三个
            if (gameTagNameList != null) {
                // The loop walks the whole list, but only indices 0 to 2 set a label, so five tags
                // show three and the rest are ignored. Unlike the ranking list, an empty tag
                // string still makes its label visible.
                for (int i = 0; i < gameTagNameList.size(); i++) {
                    if (i == 0) {
                        blueLabel.setVisibility(View.VISIBLE);
                        blueLabel.setText(gameTagNameList.get(i));
                    } else if (i == 1) {
                        redLabel.setVisibility(View.VISIBLE);
                        redLabel.setText(gameTagNameList.get(i));
                    } else if (i == 2) {
                        yellowLabel.setVisibility(View.VISIBLE);
                        yellowLabel.setText(gameTagNameList.get(i));
                    }
                }
            }

        }
    }

    /**
     * The protected no-argument constructor passes 0 as the layout resource id to
     * BaseQuickAdapter, so only subclasses or code in this package can create it.
     */
    protected LessGameAdapter() {
        super(0);
    }
}
