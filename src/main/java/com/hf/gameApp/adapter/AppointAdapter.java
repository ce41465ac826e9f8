/*
 * Marks every row as booked: the tv_open label gets the appointment background, the fixed text and
 * the appoint colour, whatever MyGameBean the row holds.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyGameBean;

import java.util.List;

public class AppointAdapter extends BaseQuickAdapter {

    /**
     * Caller's context, used only to resolve the label's text colour.
     */
    private Context context;

    public AppointAdapter(int layoutResId, @Nullable List<MyGameBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyGameBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MyGameBean item) {
        TextView textView = helper.getView(R.id.tv_open);
        textView.setBackgroundResource(R.drawable.bg_appointment);
        textView.setText("已预约");
        textView.setTextColor(context.getResources().getColor(R.color.appoint));


    }

}
