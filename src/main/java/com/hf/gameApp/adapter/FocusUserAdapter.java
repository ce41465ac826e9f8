/*
 * Binds user rows into item_focus_user: name, introduction, a rounded avatar, an optional recently
 * played game, and an operation view. The operation view's text, size and background follow the
 * user's follow state. Taps on that view are registered as child clicks, so whoever owns the
 * adapter handles them. The no-argument constructor starts without a data list.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.r;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.utils.GlideUtil;

public class FocusUserAdapter extends BaseQuickAdapter<FocusUserBean.DataBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FocusUserBean.DataBean item) {
        bindUser(helper,item);
    }

    public FocusUserAdapter() {
        super(R.layout.item_focus_user);
    }

    protected void bindUser(BaseViewHolder helper, FocusUserBean.DataBean item) {
        helper.setText(R.id.tv_username, item.getName());
        helper.setText(R.id.tv_desc, item.getIntroduce());
        GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_avatar),10);

        // Only the first recently played entry is shown, under the label "Recently playing". An
        // empty list toggles ll_recent_play the other way.
        if (item.getRecentPaly().size()!=0){
            helper.setGone(R.id.ll_recent_play,true);
            helper.setText(R.id.tv_recently_play,"最近在玩");
            GlideUtil.showImage(item.getRecentPaly().get(0).getIcon(), helper.getView(R.id.iv_game_icon));
            helper.setText(R.id.tv_play_game_name,item.getRecentPaly().get(0).getName());
        }else {
            helper.setGone(R.id.ll_recent_play,false);
        }
        TextView tvOperation=helper.getView(R.id.tv_operation);
        // isFollow 0 shows "+Follow" and 1 shows "Following", both on the stroked green background
        // with values r.a(55), r.a(25) and margin r.a(10). Any other value clears the text and
        // uses the ic_focus_each image with r.a(23), r.a(19) and margin r.a(20).
        if (item.getIsFollow() == 0) {
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            params.width=r.a(55);
            params.height=r.a(25);
            params.rightMargin=r.a(10);
            tvOperation.setText("+关注");
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_green_5_radius_stroke));
        } else if (item.getIsFollow() == 1) {
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            params.width=r.a(55);
            params.height=r.a(25);
            params.rightMargin=r.a(10);
            tvOperation.setText("已关注");
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_green_5_radius_stroke));
        } else {
            tvOperation.setText("");
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tvOperation.getLayoutParams();
            params.width=r.a(23);
            params.height=r.a(19);
            params.rightMargin=r.a(20);
            tvOperation.setLayoutParams(params);
            tvOperation.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_focus_each));
        }
        // Registering the child click lets the adapter's item-child click listener receive taps on
        // tv_operation for this row.
        helper.addOnClickListener(R.id.tv_operation);
    }
}
