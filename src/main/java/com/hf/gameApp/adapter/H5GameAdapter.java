/*
 * Binds the user's H5 games to rows: a rounded icon, the game name and a play button. Tapping play
 * records an open for the game id through CountUtils and then starts WebActivity with a bundle
 * holding the game's open tag as url, its name as title, and its id.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.H5GameBean;
import com.hf.gameApp.ui.game.activity.WebActivity;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class H5GameAdapter extends BaseQuickAdapter<H5GameBean.DataBean.MyGameListBean, BaseViewHolder> {

    public H5GameAdapter(int layoutResId, @Nullable List<H5GameBean.DataBean.MyGameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, H5GameBean.DataBean.MyGameListBean item) {
        bindGame(helper, item);
    }

    protected void bindGame(BaseViewHolder helper, final H5GameBean.DataBean.MyGameListBean item) {
        ImageView appicon = helper.getView(R.id.app_icon);
        TextView appname = helper.getView(R.id.app_name);
        TextView tv_play_game = helper.getView(R.id.tv_play_game);
        // Loads through the application context, so the request is not tied to the hosting
        // screen's lifecycle.
        Glide.with(BaseApplication.application).load(item.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(appicon);
        appname.setText(item.getGameName());

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // entry it currently shows; item is final so the anonymous class can capture it.
        tv_play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计打开次数并进入游戏页面
                CountUtils.getInstance().openCount(item.getGameId());
                // These key names are the contract with the started activity; renaming one here
                // breaks what it receives.
                Bundle bundle = new Bundle();
                bundle.putString("url",item.getOpenGameTag());
                bundle.putString("title",item.getGameName());
                bundle.putInt("id",item.getGameId());
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        });
    }
}
