/*
 * Binds each menu entry to one row: the title, then the count in small type when the count is zero
 * or more, and one of two colour pairs applied to both the text and the underline view depending
 * on whether the entry is selected. The text is parsed with Html.fromHtml so that the font and
 * small tags take effect rather than showing as literal text.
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

public class MessageMenuAdapter extends BaseQuickAdapter<MyGameMenuBean, BaseViewHolder> {
    public MessageMenuAdapter(int layoutResId, @Nullable List<MyGameMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameMenuBean item) {
        bindMenuItem(helper, item);
    }

    protected void bindMenuItem(BaseViewHolder holder, MyGameMenuBean bean) {
        TextView menuTxt = holder.getView(R.id.menu_txt);
        View menuLine = holder.getView(R.id.menu_line);

        String title = bean.getTitle();
        int count = bean.getCount();
        // A negative count hides the suffix. For example, title "Games" with count 3 becomes
        // "Games<font><small>(3)</small></font>", count 0 still shows "(0)", and count -1 leaves
        // just "Games".
        String titleTxt = count >= 0 ? title + "<font><small>(" + count + ")</small></font>" : title;

        menuTxt.setText(Html.fromHtml(titleTxt));

        // Both branches set both colours because rows are reused. Without the else branch, a row
        // that once showed a selected entry would keep the highlight colour for an unselected one.
        if (bean.isSelect()) {
            menuTxt.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.danlanse));
            menuLine.setBackgroundColor(ContextCompat.getColor(BaseApplication.application, R.color.danlanse));
        } else {
            menuTxt.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.gray));
            menuLine.setBackgroundColor(ContextCompat.getColor(BaseApplication.application, R.color.light_grey));
        }
    }
}
