/*
 * Adapter for notice message items. The constructor passes the layout and the initial list to the
 * base adapter and keeps the context. bindItem is empty, so rows show only what the layout itself
 * defines.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.bean.NoticeBean;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<NoticeBean.NoticeMsgBean,BaseViewHolder>{

    private Context context;
    public ReplyAdapter(int layoutResId, @Nullable List<NoticeBean.NoticeMsgBean> data, Context context) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.NoticeMsgBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder,final NoticeBean.NoticeMsgBean bean){

    }
}
