/*
 * Binds each recharge amount option, showing its description and styling it as selected or
 * unselected from the bean's isSelect flag.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.SelectRechargeMoneyBean;

import java.util.List;

public class SelectRechargeMoneyAdapter extends BaseQuickAdapter {


    public SelectRechargeMoneyAdapter(int layoutId, @Nullable List data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be SelectRechargeMoneyBean; any other type fails this cast.
        SelectRechargeMoneyBean msgBean = (SelectRechargeMoneyBean) item;
        bindMoney(helper, msgBean);
    }

    protected void bindMoney(BaseViewHolder helper, SelectRechargeMoneyBean msgBean) {
        LinearLayout ll = helper.getView(R.id.select_money_layout);
        TextView tv = helper.getView(R.id.select_money);
        helper.setText(R.id.select_money, msgBean.getMoneyDec());
        // Both branches set text color and background, so rebinding after the flag changes fully
        // switches the style. Selected is white text on a solid blue rounded shape; unselected is
        // gray text with a gray stroke outline.
        if (msgBean.isSelect()) {
            // Colors and drawables come from the application context, not a context held by the
            // adapter.
            tv.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.white));
            ll.setBackground(ContextCompat.getDrawable(BaseApplication.application, R.drawable.corner_select_money_blue_solid));
        } else {
            tv.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.gray));
            ll.setBackground(ContextCompat.getDrawable(BaseApplication.application, R.drawable.corner_select_money_grey_stroke));
        }
    }

}
