/*
 * Shows one row per game in the installed-games activity tab: the game name, the activity count
 * text and a rounded icon loaded with the context passed in. A tap on the row logs it to
 * HfUploader and to Umeng under activity_install, using source index 1 and the row's position at
 * tap time. It then opens GameDetailActivity with the game id.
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
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityCenterInstallAdapter extends BaseQuickAdapter {

    /**
     * Context from the caller, used only for Glide loading of the game icon.
     */
    private Context context;

    public ActivityCenterInstallAdapter(int layoutResId, @Nullable List<ActivityCenterInstealledBean.DataBean> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ActivityCenterInstealledBean.DataBean) item);
    }

    protected void bindItem(final BaseViewHolder helper, final ActivityCenterInstealledBean.DataBean bean) {
        ((TextView) helper.getView(R.id.tv_name)).setText(bean.getGameName());
        ImageView imageView = helper.getView(R.id.iv_icon);
        ((TextView) helper.getView(R.id.tv_activity)).setText(bean.getCountStr());
        Glide.with(context).load(bean.getGameIconCdn()).apply(RoundedCornersUtils.roundingRadius(10)).into(imageView);
        ((LinearLayout) helper.getView(R.id.ll_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is evaluated inside the click, giving the row's position when
                // it is tapped rather than when it was bound.
                HfUploader.addUplaodInfo(new UploadInfo(27,
                        "活动中心",
                        1, "活动-已安装游戏活动", 1,
                        bean.getGameName(), String.valueOf(bean.getGameId()),
                        "", String.valueOf(helper.getAdapterPosition())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "activity_install",
                                AppAnalysis.getMap("27",
                                        "活动中心",
                                        "1", "活动-已安装游戏活动", "1",
                                        bean.getGameName(), String.valueOf(bean.getGameId()),
                                        "", String.valueOf(helper.getAdapterPosition())));
                // The detail screen gets the game id as a string and the int 2 under
                // to_game_detail_page, the same values the all-activities adapter passes.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", String.valueOf(bean.getGameId()));
                bundle.putInt("to_game_detail_page", 2);
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });
    }
}
