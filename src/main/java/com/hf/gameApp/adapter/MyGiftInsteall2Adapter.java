/*
 * Binds one row per game in the installed-games gift list, showing the game name, a total-count
 * label and a rounded icon. Tapping a row opens the game's detail screen and then records the tap
 * twice, once through HfUploader and once as a MobclickAgent "gift_install" event, with matching
 * fields.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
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
import com.hf.gameApp.bean.MyGiftBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyGiftInsteall2Adapter extends BaseQuickAdapter<MyGiftBean.DataBean, BaseViewHolder> {


    private Context context;

    /**
     * The context is kept for Glide image loading, while layoutId and data go straight to
     * BaseQuickAdapter.
     */
    public MyGiftInsteall2Adapter(int layoutId, @Nullable List<MyGiftBean.DataBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGiftBean.DataBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        ImageView iconView = holder.getView(R.id.iv_icon);
        TextView textView = holder.getView(R.id.tv_activity);
        // With getTotal() of 3 the label reads "共3个礼包", meaning three gift packs in total.
        textView.setText("共" + bean.getTotal() + "个礼包");
        Glide.with(context).load(bean.getGame_icon())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(iconView);
        // The listener is set again on each bind, so a recycled row captures the bean it currently
        // shows rather than an earlier one.
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", bean.getGame_id());
                bundle.putInt("to_game_detail_page", 2);
                // Navigation starts before the two analytics records. Both records use
                // getAdapterPosition() read at click time, which can differ from the bind-time
                // position after rows are inserted or removed.
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                //hf上传数据
                HfUploader.addUplaodInfo(new UploadInfo(26, "礼包中心", 1, "礼包-已安装游戏礼包", 1,bean.getName() ,bean.getGame_id(), "", String.valueOf(holder.getAdapterPosition())));
                //友盟上传数据
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "gift_install", AppAnalysis.getMap("26", "礼包中心", "1", "礼包-已安装游戏礼包", "1", bean.getName(), String.valueOf(bean.getGame_id()), "",
                        String.valueOf(holder.getAdapterPosition())));
            }
        });
    }
}
