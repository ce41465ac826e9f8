/*
 * Renders the game menu rows in the same way as MessageMenuAdapter, with two differences. The
 * count suffix is always appended, and unselected text uses grey_color instead of gray.
 * Html.fromHtml turns the font and small markup into styled text, and selection decides which
 * colours the text and underline view get.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MyGameMenuBean;

import java.util.List;

public class MyGameMenuAdapter extends BaseQuickAdapter<MyGameMenuBean, BaseViewHolder> {

    public MyGameMenuAdapter(int layoutResId, @Nullable List<MyGameMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameMenuBean item) {
        bindGameMenuItem(helper, item);
    }

    protected void bindGameMenuItem(BaseViewHolder holder, MyGameMenuBean bean) {
        TextView menuTxt = holder.getView(R.id.menu_txt);
        View menuLine = holder.getView(R.id.menu_line);

        String title = bean.getTitle();
        int count = bean.getCount();
        // There is no check on the count here, so every value is shown. For example, count -1
        // renders as "Title(-1)" and count 0 as "Title(0)".
        String titleTxt = title + "<font><small>(" + count + ")</small></font>";
        menuTxt.setText(Html.fromHtml(titleTxt));

        // Both branches write both colours, so a reused row never keeps the previous item's
        // selected state.
        if (bean.isSelect()) {
            menuTxt.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.danlanse));
            menuLine.setBackgroundColor(ContextCompat.getColor(BaseApplication.application, R.color.danlanse));
        } else {
            menuTxt.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.grey_color));
            menuLine.setBackgroundColor(ContextCompat.getColor(BaseApplication.application, R.color.light_grey));

        }
    }
}
