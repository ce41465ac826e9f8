/*
 * Shows one row per game in the all-activities tab: the game name, the activity count text, the
 * news title and a rounded icon loaded with the context passed in. A tap on the row records it
 * twice, once through HfUploader and once as a Umeng event. Both records carry the same fields and
 * the row's current adapter position. The tap then opens GameDetailActivity for that game.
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
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityCenterAllAdapter extends BaseQuickAdapter {

    /**
     * Context from the caller, used here only for Glide image loading in bindItem.
     */
    private Context context;

    public ActivityCenterAllAdapter(int layoutResId, @Nullable List<ActivityCenter2Bean.DataBean> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ActivityCenter2Bean.DataBean) item);
    }

    protected void bindItem(final BaseViewHolder helper, final ActivityCenter2Bean.DataBean bean) {
        ((TextView) helper.getView(R.id.tv_name)).setText(bean.getGameName());
        ((TextView) helper.getView(R.id.tv_activity)).setText(bean.getCountStr());
        ((TextView) helper.getView(R.id.tv_deco)).setText(bean.getNewsTitle());
        ((LinearLayout) helper.getView(R.id.ll_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read through getAdapterPosition when the click happens, so it
                // reflects the row's place at tap time rather than at bind time.
                HfUploader.addUplaodInfo(new UploadInfo(27,
                        "活动中心",
                        2, "  活动-全部活动", 1,
                        bean.getGameName(), String.valueOf(bean.getGameId()),
                        "", String.valueOf(helper.getAdapterPosition())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "activity_all",
                AppAnalysis.getMap("27",
                        "活动中心",
                        "2", "活动-全部活动", "1",
                        bean.getGameName(), String.valueOf(bean.getGameId()),
                        "", String.valueOf(helper.getAdapterPosition())));
                // The detail screen receives the game id as a string and the int 2 under
                // to_game_detail_page.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", String.valueOf(bean.getGameId()));
                bundle.putInt("to_game_detail_page", 2);
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(context).load(bean.getGameIconCdn()).apply(RoundedCornersUtils.roundingRadius(10)).into(imageView);
    }
}
