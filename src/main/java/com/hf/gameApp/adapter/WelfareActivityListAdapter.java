/*
 * Lists welfare activities by title. Tapping a row's button opens that activity's detail web page
 * with its id and news type, then logs the tap twice, once through HfUploader and once through
 * MobclickAgent.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.webview.ActivityDetailWebActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.umeng.analytics.MobclickAgent;

public class WelfareActivityListAdapter extends BaseQuickAdapter<WelfareBean.NewsBean, BaseViewHolder> {
    public WelfareActivityListAdapter() {
        super(R.layout.item_welfare_activity_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.NewsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, WelfareBean.NewsBean data) {
        TextView tv_activity_title = holder.getView(R.id.tv_activity_title);
        Button btn_attention = holder.getView(R.id.btn_attention);

        tv_activity_title.setText(data.getNews_title());
        btn_attention.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // id and newsType are put as ints, so ActivityDetailWebActivity must read these two
            // keys as ints.
            bundle.putInt("id",data.getId());
            bundle.putInt("newsType",data.getNewsType());
            ActivityUtils.a(bundle,ActivityDetailWebActivity.class);

            // Both loggers receive the same nine values: as numbers where UploadInfo takes ints,
            // and all as strings for AppAnalysis.getMap. The last value is the row's adapter
            // position at the moment of the tap, read after the detail page has been started.
            HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心", 7, "游戏列表-活动", 1, data.getNews_title(), String.valueOf(data.getId()), "", String.valueOf(holder.getAdapterPosition())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_list_activity", AppAnalysis.getMap("25", "福利中心", "7", "游戏列表-活动", "1", data.getNews_title(), String.valueOf(data.getId()), "", String.valueOf(holder.getAdapterPosition())));

        });
    }
}
