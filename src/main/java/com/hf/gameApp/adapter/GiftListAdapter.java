/*
 * Binds gift packages to rows of a layout the caller chooses: name, content, remaining count, and
 * a claim button styled by state. Unlike GameGiftAdapter, the remaining-count text is shown in
 * every state, and only the claimed and sold-out branches change the button's clickability.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.widget.GradientTextView;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftListBean.DataBean, BaseViewHolder> {

    public GiftListAdapter(int layoutResId, @Nullable List<GiftListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.DataBean item) {
        bindGiftItem(helper, item);
    }

    /**
     * 绑定礼包
     */
    protected void bindGiftItem(BaseViewHolder helper, GiftListBean.DataBean item) {
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.desc_tv, item.getGift_content());
        // Set for every state, including claimed and sold out.
        helper.setText(R.id.size_tv,remainText(item));

        // Clicks reach the owner through the adapter's child-click listener, keyed by this view
        // id.
        helper.addOnClickListener(R.id.txtGetGift);

        GradientTextView txtGetGift = helper.getView(R.id.txtGetGift);
        // Claimed takes precedence over stock, so a claimed entry with zero remaining still shows
        // as claimed.
        if (TextUtils.equals(item.getIs_get(), "1")) {//是否已经领取
            helper.setText(R.id.txtGetGift, "已领取");
            helper.setBackgroundRes(R.id.txtGetGift, R.drawable.rr_r100cfea832_w1cff4848);
            txtGetGift.setGradientColor(R.color.fea832, R.color.ff4848);
            txtGetGift.setClickable(false);
        } else {
            // Only a remain of exactly zero is treated as sold out.
            if (item.getRemain() == 0) {            //是否已经领完
                helper.setText(R.id.txtGetGift, "已领完");
                helper.setBackgroundRes(R.id.txtGetGift, R.drawable.rr_s_r100cffffff);
                txtGetGift.setGradientColor(R.color.select_gray_font, R.color.select_gray_font);
                txtGetGift.setClickable(false);
            } else {
                helper.setText(R.id.txtGetGift, "领取");
                helper.setBackgroundRes(R.id.txtGetGift, R.drawable.rr_r100cfea832_ff4848);
                txtGetGift.setGradientColor(R.color.white, R.color.white);
            }
        }
    }

    /**
     * Prefix and count are joined with no separator, so a remain of 3 yields 剩余3.
     */
    private String remainText(GiftListBean.DataBean gift) {
        return "剩余" + gift.getRemain();
    }
}
