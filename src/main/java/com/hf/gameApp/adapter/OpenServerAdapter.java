/*
 * Lists server openings, each with a name, a date column and an HH:mm time, using the fixed layout
 * item_open_server. A row whose date name is non-empty shows "今天" (today) and colours all three
 * texts with the highlight colour. Any other row uses the normal colour and shows a zero-padded
 * month-day date built from the start-time fields.
 */
package com.hf.gameApp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.OpenServerBean;

import java.util.List;

public class OpenServerAdapter extends BaseQuickAdapter<OpenServerBean.DataBean, BaseViewHolder> {

    public OpenServerAdapter(@Nullable List<OpenServerBean.DataBean> data) {
        super(R.layout.item_open_server, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenServerBean.DataBean item) {
        bindServerItem(helper, item);
    }

    protected void bindServerItem(BaseViewHolder holder, OpenServerBean.DataBean bean) {

        TextView numTxt = holder.getView(R.id.tv_name);
        TextView dateTxt = holder.getView(R.id.tv_date);
        TextView timeTxt = holder.getView(R.id.tv_time);

        numTxt.setText(bean.getName());
        OpenServerBean.DataBean.StartTimeBean timeBean = bean.getStartTime();
        // Any non-empty date name counts as today. Its own text is never displayed; the label is
        // always "今天".
        if (!TextUtils.isEmpty(bean.getDateName())) {
            dateTxt.setText("今天");
            numTxt.setTextColor(Color.parseColor("#FF1786FB"));
            dateTxt.setTextColor(Color.parseColor("#FF1786FB"));
            timeTxt.setTextColor(Color.parseColor("#FF1786FB"));
        } else {

            numTxt.setTextColor(Color.parseColor("#FF656565"));
            dateTxt.setTextColor(Color.parseColor("#FF656565"));
            timeTxt.setTextColor(Color.parseColor("#FF656565"));

            // One is added to the month, so the stored month is treated as zero-based. For
            // example, month 2 and date 5 give "03-05", and month 11 and date 25 give "12-25".
            String month = String.valueOf((timeBean.getMonth() + 1));
            String day = String.valueOf(timeBean.getDate());
            month = (timeBean.getMonth() + 1) < 10 ? "0" + month : month;
            day = timeBean.getDate() < 10 ? "0" + day : day;
            dateTxt.setText(month + "-" + day);
        }

        // The time is formatted for both branches, which means getStartTime must be non-null for
        // every row. For example, hours 9 and minutes 5 give "09:05".
        String h = String.valueOf(timeBean.getHours());
        String m = String.valueOf(timeBean.getMinutes());
        h = timeBean.getHours() < 10 ? "0" + h : h;
        m = timeBean.getMinutes() < 10 ? "0" + m : m;
        timeTxt.setText(h + ":" + m);
    }
}
