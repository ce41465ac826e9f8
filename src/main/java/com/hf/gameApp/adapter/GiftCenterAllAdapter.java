/*
 * Shows one row per game in the full gift centre list, with its name, gift count, description and
 * icon. Tapping a row opens GameDetailActivity for that game.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GiftCenterAllBean;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import java.util.List;

public class GiftCenterAllAdapter extends BaseQuickAdapter<GiftCenterAllBean.GiftCenter2Bean, BaseViewHolder> {
    public GiftCenterAllAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, GiftCenterAllBean.GiftCenter2Bean item) {
        bindGiftCenterItem(helper,item);
    }

    /**
     * 绑定所有礼包每条数据
     *
     */
    protected void bindGiftCenterItem(BaseViewHolder helper, GiftCenterAllBean.GiftCenter2Bean bean) {
        helper.<TextView>getView(R.id.tv_name).setText(bean.getName());
        // Builds the gift count label, e.g. a total of 3 gives 共有3个礼包.
        helper.<TextView>getView(R.id.tv_activity).setText("共有"+bean.getTotal()+"个礼包");
        helper.<TextView>getView(R.id.tv_deco).setText(bean.getGameDesc());

        ImageView imageView = helper.getView(R.id.iv_icon);
        // Glide uses the adapter's mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(bean.getGame_icon()).into(imageView);
        helper.<LinearLayout>getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundle lookups are typed, and here game_id goes in as a String, so the detail
                // page must read it as a String under this key. to_game_detail_page is always 2
                // from this list.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", bean.getGame_id());
                bundle.putInt("to_game_detail_page",2);
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });
    }
}
