/*
 * Binds each comment on a web activity page: the avatar loaded through GlideUtil, the user name,
 * comment text, time, and a like checkbox whose text is the point count. The list of comments is
 * passed in at construction.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.WebActivityCommentBean;
import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

public class WebActicityCommentAdapter extends BaseQuickAdapter<WebActivityCommentBean, BaseViewHolder> {
    public WebActicityCommentAdapter(@Nullable List<WebActivityCommentBean> data) {
        super(R.layout.item_web_activity_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebActivityCommentBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, WebActivityCommentBean data) {
        GlideUtil.showImage(data.getAvatar(), (ImageView) holder.getView(R.id.iv_header));
        holder.setText(R.id.tv_username, data.getUsername());
        holder.setText(R.id.tv_comment, data.getComment());
        holder.setText(R.id.tv_time, data.getTime());
        CheckBox mCbLike = (CheckBox) holder.getView(R.id.cb_like);
        // Concatenating with "" turns the point count into text, so 12 shows as "12".
        mCbLike.setText(data.getPoints()+"");
    }

}
