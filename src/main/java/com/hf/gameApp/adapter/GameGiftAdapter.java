/*
 * Binds each gift package of a game to a list row: its name, its content text, and a claim button
 * whose text, background, gradient colors, clickability and remaining-count label depend on the
 * entry's state. The adapter library calls convert for each row it shows, and convert hands off to
 * bindGiftItem, which a subclass can override. Clicks on the claim button and on the whole gift
 * view are registered with the library, so the owning screen receives them through the adapter's
 * child-click listener.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.widget.GradientTextView;

import java.util.List;

public class GameGiftAdapter extends BaseQuickAdapter<GiftListBean.DataBean, BaseViewHolder> {
    public GameGiftAdapter(@Nullable List<GiftListBean.DataBean> data) {
        super(R.layout.gameinfo_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.DataBean item) {
        bindGiftItem(helper, item);
    }

    /**
     * 绑定礼包
     */
    protected void bindGiftItem(BaseViewHolder helper, GiftListBean.DataBean item) {
        // Registered on every bind because rows are recycled; the owner tells the two click
        // targets apart by view id.
        helper.addOnClickListener(R.id.gtv_get_gift).addOnClickListener(R.id.ll_gift_view);
        String name = item.getName();
        helper.setText(R.id.tv_item_gift, name);
        String describe = item.getGift_content();
        helper.setText(R.id.tv_item_gift_data, describe);

        TextView tv_have_num = helper.getView(R.id.tv_have_num);
        GradientTextView gtv_get_gift = helper.getView(R.id.gtv_get_gift);
        // Claimed wins over stock, so an entry with is_get equal to "1" shows as claimed even when
        // its remain count is zero. Each branch sets text, background, gradient, count visibility
        // and clickability, so a recycled row keeps nothing from its previous entry.
        if (TextUtils.equals(item.getIs_get(), "1")) {//是否已经领取
            helper.setText(R.id.gtv_get_gift, "已领取");
            helper.setBackgroundRes(R.id.gtv_get_gift, R.drawable.rr_r100cfea832_w1cff4848);
            gtv_get_gift.setGradientColor(R.color.fea832, R.color.ff4848);
            tv_have_num.setVisibility(View.GONE);
            gtv_get_gift.setClickable(false);
        } else {
            // Only a remain of exactly zero counts as sold out; any other value, including a
            // negative one, takes the claimable branch.
            if (item.getRemain() == 0) {            //是否已经领完
                helper.setText(R.id.gtv_get_gift, "已领完");
                helper.setBackgroundRes(R.id.gtv_get_gift, R.drawable.rr_s_r100cffffff);
                gtv_get_gift.setGradientColor(R.color.select_gray_font, R.color.select_gray_font);
                tv_have_num.setVisibility(View.GONE);
                gtv_get_gift.setClickable(false);
            } else {
                helper.setText(R.id.gtv_get_gift, "领取");
                helper.setBackgroundRes(R.id.gtv_get_gift, R.drawable.rr_r100cfea832_ff4848);
                gtv_get_gift.setGradientColor(R.color.white, R.color.white);
                tv_have_num.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_have_num, "剩余：" + item.getRemain());
                gtv_get_gift.setClickable(true);

            }
        }
    }
}
