/*
 * Binds a fan row: name, intro, avatar, an optional recently-played block, and a follow button
 * whose text, size and background follow the isFollow value. Taps on the button are not handled
 * here. They are routed to the adapter's child-click listener for the host to act on.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.r;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.utils.GlideUtil;

/**
 * 粉丝列表的Adapter
 */
public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean.FansInfosBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FansBean.DataBean.FansInfosBean item) {
        bindFan(helper,item);
    }
    
    protected void bindFan(BaseViewHolder helper, FansBean.DataBean.FansInfosBean item) {
        helper.setText(R.id.tv_username, item.getUserName());   // 用户名
        helper.setText(R.id.tv_desc, item.getIntroduce()); // 粉丝简介
        // 粉丝/用户的头像
        GlideUtil.showImage(item.getCdnHeadPortrait(), (ImageView) helper.getView(R.id.iv_avatar), 10);
        // 当游戏名称和游戏图标都为空时，不展示 最近在玩
        if (TextUtils.isEmpty(item.getGameName()) && TextUtils.isEmpty(item.getGameLogPicture())){
            // The block is hidden only when both the game name and the icon are empty. setGone
            // with false hides it and true shows it.
            helper.setGone(R.id.ll_recent_play,false);
        }else {
            helper.setGone(R.id.ll_recent_play,true);
            // 最近在玩的标题
            helper.setText(R.id.tv_recently_play, "最近在玩");
            // 加载的游戏图标
            GlideUtil.showImage(item.getGameLogPicture(), helper.getView(R.id.iv_game_icon));
            helper.setText(R.id.tv_play_game_name, item.getGameName());  // 最近在玩的游戏名称
        }

        // 关注操作，isFollow 是否关注  0:=未关注,1=已关注，其他为互相关注
        TextView tvOperation = helper.getView(R.id.tv_operation);
        // Each branch sets width, height and margin again, because a recycled view may come from a
        // row in another state, e.g. the 23 and 19 values of a mutual row must be replaced by 55
        // and 25 on a "+关注" row. Only the last branch calls setLayoutParams; the first two change
        // the params object in place.
        if (item.getIsFollow() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            layoutParams.width = r.a(55.00f);
            layoutParams.height = r.a(25.00f);
            layoutParams.rightMargin = r.a(10.00f);
            tvOperation.setText("+关注");
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_green_5_radius_stroke));
        } else if (item.getIsFollow() == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            layoutParams.width = r.a(55.00f);
            layoutParams.height = r.a(25.00f);
            layoutParams.rightMargin = r.a(10.00f);
            tvOperation.setText("已关注");
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_green_5_radius_stroke));
        } else {
            // Any isFollow other than 0 or 1 lands here. The text is emptied and the ic_focus_each
            // image becomes the background.
            tvOperation.setText("");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            layoutParams.width = r.a(23.00f);
            layoutParams.height = r.a(19.00f);
            layoutParams.rightMargin = r.a(20.00f);
            tvOperation.setLayoutParams(layoutParams);
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_focus_each));
        }
        // Registers tv_operation for the adapter's child-click callback on every bind.
        helper.addOnClickListener(R.id.tv_operation);
    }
}
