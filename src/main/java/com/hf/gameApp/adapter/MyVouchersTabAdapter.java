/*
 * Draws each tab of a voucher tab strip from a TabLayoutMenuBean, switching between a selected and
 * an unselected look based on isSelect(). A selected tab wraps its content, keeps a small bottom
 * margin and gets the selected background with a teal title. An unselected tab has a fixed size,
 * no margin, the unselected drawable and a gray title.
 */
package com.hf.gameApp.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.r;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.TabLayoutMenuBean;

public class MyVouchersTabAdapter extends BaseQuickAdapter<TabLayoutMenuBean, BaseViewHolder> {
    public MyVouchersTabAdapter() {
        super(R.layout.item_my_vouchers_tab);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, TabLayoutMenuBean item) {
        bindTabItem(helper, item);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindTabItem(BaseViewHolder holder, TabLayoutMenuBean bean) {
        FrameLayout frameLayout = holder.getView(R.id.fl_tab_layout);
        TextView textView = holder.getView(R.id.tv_tab_title);
        textView.setText(bean.getTitle());
        // Both branches write height, width, bottomMargin, background and text color because
        // recycled views keep whatever the previous bind set. Dropping any assignment from one
        // branch would carry that value into rows of the other state.
        if (bean.isSelect()) {
            // The cast requires fl_tab_layout's parent to be a LinearLayout; any other parent
            // gives a ClassCastException on bind.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams.bottomMargin = r.a(1f);
            frameLayout.setLayoutParams(linearParams);
            frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_item_my_vouchers_selected));
            textView.setTextColor(Color.parseColor("#00CCCC"));
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            linearParams.height = r.a(30f);
            linearParams.width = r.a(98f);
            linearParams.bottomMargin = 0;
            frameLayout.setLayoutParams(linearParams);
            frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_my_vouchers_un_select));
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
