/*
 * Shows each gift bag as a card with its name, its description and "有效期至" (valid until) followed
 * by the undercarriage time. Every card gets the same "查看" (view) button with a gradient style.
 * Tapping the card opens GiftsDetailedActivity with the gift's id passed under the extra key
 * "giftId". The Context given to the constructor is the one used to start that activity.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.GradientTextView;

import java.text.MessageFormat;
import java.util.List;

public class MyGiftsItemAdapter extends BaseQuickAdapter<MyGiftsBean.DataBean.GiftBagInfoListBean,BaseViewHolder>{
    /**
     * Used only to build and start the detail Intent. Starting an activity from a non-Activity
     * context without FLAG_ACTIVITY_NEW_TASK throws on Android, so an Activity should be passed
     * in.
     */
    private Context context;
    public  MyGiftsItemAdapter(Context context,int layoutResId, @Nullable List<MyGiftsBean.DataBean.GiftBagInfoListBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftsBean.DataBean.GiftBagInfoListBean item) {
        bindGiftItem(helper,item);
    }

    protected void bindGiftItem(BaseViewHolder holder, MyGiftsBean.DataBean.GiftBagInfoListBean bean) {
        TextView title = holder.getView(R.id.gift_title);
        TextView detail = holder.getView(R.id.gift_detail);
        TextView haveTime = holder.getView(R.id.have_time);
        GradientTextView txtGetGift = holder.getView(R.id.txtGetGift);
        LinearLayout lyItemGift = holder.getView(R.id.ly_item_gift);

        title.setText(bean.getName());
        detail.setText(bean.getGift_desc());
        // MessageFormat replaces {0} with the undercarriage time. For example, a value X produces
        // "有效期至X".
        haveTime.setText(MessageFormat.format("有效期至{0}", bean.getUndercarriageTime()));

            // The button label, background and gradient do not depend on the item. They are still
            // set on every bind, so any row shows the same state.
            txtGetGift.setText("查看");
            holder.setBackgroundRes(R.id.txtGetGift, R.drawable.rr_r100cfea832_w1cff4848);
            txtGetGift.setGradientColor(R.color.fea832, R.color.ff4848);
            // A new listener is attached on each bind and replaces the old one. A reused row
            // therefore opens the gift it currently shows, because bean is captured from this
            // bind.
            lyItemGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("getGift_id: "+bean.getGift_id());
                    Intent intent = new Intent(context, GiftsDetailedActivity.class);
                    intent.putExtra("giftId", bean.getGift_id());
                    context.startActivity(intent);
                }
            });

    }
}
