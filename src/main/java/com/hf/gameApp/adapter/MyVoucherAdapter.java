/*
 * Fills each voucher row with the voucher title, remark, validity text and balance, and loads the
 * game icon with rounded corners. Text is written through the holder's setText, and the image load
 * goes through Glide.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class MyVoucherAdapter extends BaseQuickAdapter<MyVoucherBean.DataBean, BaseViewHolder> {
    public MyVoucherAdapter(int layoutResId, @Nullable List<MyVoucherBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherBean.DataBean item) {
        bindVoucherItem(helper, item);
    }

    protected void bindVoucherItem(BaseViewHolder holder, MyVoucherBean.DataBean bean) {
        ImageView iconImg = holder.getView(R.id.game_icon);

        holder.setText(R.id.voucher_title, bean.getVoucherTitle());
        holder.setText(R.id.voucher_limit, bean.getRemark());
        holder.setText(R.id.have_time, bean.getIndateDate());
        // The balance is converted to text with String.valueOf before display. For example, a
        // balance of 50 shows as "50".
        holder.setText(R.id.money, String.valueOf(bean.getBalance()));

        // The Glide request is tied to the application context, not to the screen. It is therefore
        // not cancelled when the hosting activity or fragment stops. The value 10 is handed to
        // RoundedCornersUtils as the rounding radius.
        Glide.with(BaseApplication.application)
                .load(bean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10))
                .into(iconImg);
    }
}
