/*
 * Binds each private-message row: title, content, creation time, and an unread dot shown only when
 * the message's read flag is "0".
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.SecretLetterBean;

import java.util.List;

public class SecretLetterAdapter extends BaseQuickAdapter {


    public SecretLetterAdapter(int layoutId, @Nullable List data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be SecretLetterBean.PrivateMsgBean; any other type fails this cast.
        SecretLetterBean.PrivateMsgBean msgBean = (SecretLetterBean.PrivateMsgBean) item;
        bindLetter(helper, msgBean);
    }

    protected void bindLetter(BaseViewHolder helper, SecretLetterBean.PrivateMsgBean msgBean) {
        //显示私信标题
        helper.setText(R.id.tv_secret_letter_title, msgBean.getLetter_title());
        //显示私信内容
        helper.setText(R.id.tv_secret_letter_content, msgBean.getLetter_content());
        //显示私信时间
        helper.setText(R.id.tv_secret_letter_time, msgBean.getCreate_time());
        View viewUnReadPoint = helper.getView(R.id.view_un_read_point);
        // Only the exact string "0" counts as unread; any other value hides the dot, and GONE also
        // frees its layout space. A null read flag makes this call throw.
        if (msgBean.getRead().equals("0")) {
            viewUnReadPoint.setVisibility(View.VISIBLE);
        } else {
            viewUnReadPoint.setVisibility(View.GONE);
        }
    }

}
