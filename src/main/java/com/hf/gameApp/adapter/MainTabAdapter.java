/*
 * Draws each bottom tab of the main page, with its title and icon, in a selected or unselected
 * style taken from the tab bean.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MainTabBean;

import java.util.List;

public class MainTabAdapter extends BaseQuickAdapter<MainTabBean,BaseViewHolder> {
    public MainTabAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTabBean item) {
        bindTab(helper,item);
    }

    /**
     * 绑定主页tab数据
     *
     */
    protected void bindTab(BaseViewHolder helper, MainTabBean bean) {
        ImageView ivIcon = helper.getView(R.id.tab_icon);
        TextView tvTitle = helper.getView(R.id.menu_txt);
        tvTitle.setText(bean.getTitle());
        // Both branches set the text colour and the icon, so a recycled tab view never keeps the
        // style of the tab it showed before.
        if(bean.isSelect()){
            // Colours and drawables are resolved through the application context, so they do not
            // depend on which activity hosts the tabs.
            tvTitle.setTextColor(ContextCompat.getColor(BaseApplication.application,R.color.tab_color));
            ivIcon.setImageDrawable(ContextCompat.getDrawable(BaseApplication.application,bean.getSelectIcon()));
        }else{
            tvTitle.setTextColor(ContextCompat.getColor(BaseApplication.application,R.color.grey_color));
            ivIcon.setImageDrawable(ContextCompat.getDrawable(BaseApplication.application,bean.getUnSelectIcon()));
        }
    }
}
