/*
 * Binds notice rows from NoticeBean.NoticeMsgBean, showing the title, subtitle, publish date, a
 * rounded logo and an unread dot. Row taps are not handled here. Instead ll_all is registered as a
 * child-click view, so the screen owning the adapter receives taps through BaseQuickAdapter's
 * item-child click listener.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CircleImageView;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.NoticeMsgBean, BaseViewHolder> {

    private Context context;

    public NoticeAdapter(int layoutId, @Nullable List<NoticeBean.NoticeMsgBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean.NoticeMsgBean bean) {
        CircleImageView iconView = holder.getView(R.id.iv_gameIcon);
        holder.setText(R.id.tv_gameName, bean.getNews_title());
        holder.setText(R.id.tv_gameDeco, bean.getSecond_title());
        holder.setText(R.id.tv_time, bean.getPublish_date());
        View view_circle = holder.getView(R.id.iv_cicle);
        // Only a read value of exactly 1 hides the dot, and any other value shows it. Setting
        // visibility in both cases keeps recycled rows from showing a stale dot.
        if (bean.getRead() == 1) {
            view_circle.setVisibility(View.GONE);
        } else {
            view_circle.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_all = holder.getView(R.id.ll_all);
        Glide.with(context).load(bean.getNotice_logo())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(iconView);
        holder.addOnClickListener(R.id.ll_all);
    }
}
