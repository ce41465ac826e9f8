/*
 * Shows one row per installed game that has gifts, with its name, gift count and icon. Tapping a
 * row opens GameDetailActivity.
 */
package com.hf.gameApp.adapter;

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

public class GiftCenterInstallAdapter extends BaseQuickAdapter<GiftCenterAllBean.MyGiftInstallBean,BaseViewHolder> {
    public GiftCenterInstallAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCenterAllBean.MyGiftInstallBean item) {
        bindInstalledGiftItem(helper,item);
    }

    /**
     * 绑定已安装游戏礼包每条数据
     *
     */
    protected void bindInstalledGiftItem(BaseViewHolder helper, GiftCenterAllBean.MyGiftInstallBean bean) {
        helper.<TextView>getView(R.id.tv_name).setText(bean.getName());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // Same count label as the full list, e.g. a total of 5 gives 共有5个礼包. This row shows no
        // description.
        helper.<TextView>getView(R.id.tv_activity).setText("共有"+bean.getTotal()+"个礼包");
        Glide.with(mContext).load(bean.getGame_icon()).into(imageView);
        helper.<LinearLayout>getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id arrives as a String but is stored as an int, so it must parse as a
                // decimal integer, or parseInt throws before the page opens.
                bundle.putInt("game_id", Integer.parseInt(bean.getGame_id()));
                bundle.putInt("to_game_detail_page",2);
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });
    }
}
