/*
 * Fills gift-centre rows with the game name, gift count, description and a rounded icon loaded
 * through Glide with the stored context. Tapping a row records the click twice: as an UploadInfo
 * queued with HfUploader, and as an Umeng "gift_all" event with the same fields. It then opens
 * GameDetailActivity for the row's game.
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
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyGiftAllAdapter extends BaseQuickAdapter {
    /**
     * Passed to Glide.with, which ties each icon load to this context.
     */
    private Context context;

    public MyGiftAllAdapter(int layoutResId, @Nullable List<GiftCenterBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (GiftCenterBean.DataBean) item);
    }

    protected void fillItem(final BaseViewHolder holder, final GiftCenterBean.DataBean bean) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(bean.getName());
        TextView tvGifts = (TextView) holder.getView(R.id.tv_activity);
        // The total goes into the text as is; for example, 5 gives "共5个礼包".
        tvGifts.setText("共" + bean.getTotal() + "个礼包");
        TextView tvDeco = (TextView) holder.getView(R.id.tv_deco);
        tvDeco.setText(bean.getGameDesc());
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        Glide.with(context)
                .load(bean.getGame_icon())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(ivIcon);
        LinearLayout llAll = (LinearLayout) holder.getView(R.id.ll_all);
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //====本地上传打点统计=======start
                UploadInfo uploadInfo = new UploadInfo(26, "礼包中心", 2, "礼包-全部礼包",
                        1, bean.getName(), bean.getGame_id(), "", String.valueOf(holder.getAdapterPosition()));
                // The local record and the Umeng map below carry the same values, and the position
                // comes from getAdapterPosition at click time, so it reflects the row's current
                // place in the list.
                HfUploader.addUplaodInfo(uploadInfo);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "gift_all",
                        AppAnalysis.getMap("26", "礼包中心", "2", "礼包-全部礼包", "1",
                                bean.getName(), String.valueOf(bean.getGame_id()), "", String.valueOf(holder.getAdapterPosition())));
                //====end
                Bundle bundle = new Bundle();
                // The detail screen gets the game id as a string, together with
                // to_game_detail_page set to 2.
                bundle.putString("game_id", bean.getGame_id());
                bundle.putInt("to_game_detail_page", 2);
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });

    }
}
