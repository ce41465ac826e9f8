/*
 * Adapter for notice messages in a layout the caller chooses. convert passes every row to
 * bindNotice, whose body sets no view, so rows show the layout as inflated.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.bean.NoticeBean;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<NoticeBean.NoticeMsgBean,BaseViewHolder> {
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.NoticeMsgBean item) {
        bindNotice(helper,item);
    }

    /**
     * The caller supplies the row layout id, the list (which may be null) and a context, which is
     * kept in the field.
     */
    public FocusAdapter(int layoutResId, @Nullable List<NoticeBean.NoticeMsgBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void bindNotice(BaseViewHolder helper, NoticeBean.NoticeMsgBean item) {


    }
}
