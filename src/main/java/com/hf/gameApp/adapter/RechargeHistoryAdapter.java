/*
 * Binds recharge history rows: date and time strings, a trade-type label and a signed, coloured
 * amount. Trade type 1 is a top-up shown as +amount in the danlanse colour; type 2 is a spend
 * shown as -amount in black.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.RechargeHistoryBean;

import java.text.MessageFormat;
import java.util.List;

public class RechargeHistoryAdapter extends BaseQuickAdapter<RechargeHistoryBean.DataBean, BaseViewHolder> {

    public RechargeHistoryAdapter(int layoutResId, @Nullable List<RechargeHistoryBean.DataBean> data) {
        super(layoutResId, data);
    }

    protected void bindRechargeItem(BaseViewHolder helper, final RechargeHistoryBean.DataBean data) {

        helper.setText(R.id.date, data.getDateYmd());
        helper.setText(R.id.time, data.getDateHms());

        final TextView type = helper.getView(R.id.type);
        final TextView money = helper.getView(R.id.money);

        // A trade type other than 1 or 2 sets neither the label nor the amount, so those views
        // keep whatever they already show.
        if (data.getTradeType() == 1) {
            type.setText("充值");

            money.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.danlanse));
            // MessageFormat puts the value into the {0} slot; a numeric amount is formatted for
            // the default locale, so 1234 becomes +1,234.
            money.setText(MessageFormat.format("+{0}", data.getMoney()));
        }

        if (data.getTradeType() == 2) {
            type.setText("消费");

            money.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.black));
            money.setText(MessageFormat.format("-{0}", data.getMoney()));
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryBean.DataBean item) {
        bindRechargeItem(helper, item);
    }
}
