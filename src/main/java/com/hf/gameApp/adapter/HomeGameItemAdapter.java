/*
 * Binds home-page game entries: the name, a center-cropped icon and a discount badge. bindDiscount
 * picks the first-time or later discount according to isFirst, and shows a details badge instead
 * when that discount lies outside 0 to 99.
 */
package com.hf.gameApp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.HomeGameItemBean;

public class HomeGameItemAdapter extends BaseQuickAdapter<HomeGameItemBean.DataBean, BaseViewHolder> {
    protected HomeGameItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGameItemBean.DataBean item) {
        bindGameItem(holder, item);
    }

    protected void bindGameItem(BaseViewHolder helper, HomeGameItemBean.DataBean item) {
        helper.setText(R.id.tv_txtgametitle, item.getGameName());
        ImageView iv_imggameicon = helper.getView(R.id.iv_imggameicon);
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(item.getGameIcon()).apply(options.centerCrop()).into(iv_imggameicon);
        bindDiscount(helper, item);
    }

    private void bindDiscount(BaseViewHolder helper, HomeGameItemBean.DataBean item) {
        //根据isFirst判断取首次折扣还是后续折扣
        if (item.isIsFirst() && item.getFirstDiscount() >= 0 && item.getFirstDiscount() < 100) {
            // Dividing by 10f yields a float, so 85 becomes 8.5折起 and 80 becomes 8.0折起.
            helper.setText(R.id.tv_txtgamediscount, item.getFirstDiscount() / 10f + "折起");
            // -1 is the ARGB int for opaque white.
            helper.setTextColor(R.id.tv_txtgamediscount, -1);
            helper.setBackgroundRes(R.id.tv_txtgamediscount, R.drawable.rr_r100c1786fb);
        } else if (!item.isIsFirst() && item.getNextDiscount() >= 0 && item.getNextDiscount() < 100) {
            helper.setText(R.id.tv_txtgamediscount, item.getNextDiscount() / 10f + "折起");
            helper.setTextColor(R.id.tv_txtgamediscount, -1);
            helper.setBackgroundRes(R.id.tv_txtgamediscount, R.drawable.rr_r100c1786fb);
        } else {
            helper.setText(R.id.tv_txtgamediscount, "详情");
            // An explicit opaque ARGB color is set here because a recycled row may still carry the
            // white text from a discount branch.
            helper.setTextColor(R.id.tv_txtgamediscount, 0xff1786fb);
            helper.setBackgroundRes(R.id.tv_txtgamediscount, R.drawable.rr_r100cffffff_w1c1786fb);
        }
    }
}
