/*
 * Binds saved gift codes into item_my_gifts rows, showing the game icon, gift title, gift content
 * and the code itself. The copy button first records the tap through HfUploader and a
 * MobclickAgent "gift_box_copy" event. It then puts the code on the system clipboard and shows
 * "礼包码复制成功" (gift code copied).
 */
package com.hf.gameApp.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public class MyGiftsAdapter extends BaseQuickAdapter<MyGiftsBean.DataBean, BaseViewHolder> {

    public MyGiftsAdapter() {
        super(R.layout.item_my_gifts);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftsBean.DataBean item) {
        bindGiftCard(helper, item);
    }

    /**
     * Kept apart from convert so a subclass can override the binding; the copy listener is rebound
     * each time and captures this row's bean.
     */
    protected void bindGiftCard(BaseViewHolder holder, MyGiftsBean.DataBean bean) {
        GlideUtil.showImage(bean.getGame_icon(), holder.getView(R.id.iv_app_icon), 10);
        holder.setText(R.id.tv_gift_title, bean.getName());
        holder.setText(R.id.tv_gift_content, bean.getGift_content());
        holder.setText(R.id.edt_gift_code, bean.getGift_bag_code());
        holder.getView(R.id.btn_copy).setOnClickListener(v -> {
            //hf上传数据
            HfUploader.addUplaodInfo(new UploadInfo(26, "礼包中心", 3, "存号箱", 2,
                    bean.getName(), String.valueOf(bean.getGift_id()), "", String.valueOf(holder.getAdapterPosition())));
            //友盟上传数据
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "gift_box_copy", AppAnalysis.getMap("26", "礼包中心", "3", "存号箱", "2", bean.getName(), String
                    .valueOf(bean.getGift_id()), "", String.valueOf(holder.getAdapterPosition())));
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; pasting yields the gift code text.
            ClipData mClipData = ClipData.newPlainText("Label", bean.getGift_bag_code());
            // requireNonNull turns a missing clipboard service into an immediate
            // NullPointerException. Because the analytics calls come first, the copy has already
            // been logged by then.
            Objects.requireNonNull(cm).setPrimaryClip(mClipData);
            ToastUtils.a("礼包码复制成功");
        });
    }
}
