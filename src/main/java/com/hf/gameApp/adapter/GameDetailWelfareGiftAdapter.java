/*
 * Binds gift-bag beans to rows with an icon, a name, the gift content, a remaining-percentage
 * label, a progress bar and a claim button. The button's text and behavior follow the item's
 * state. Claiming is handed to the GameDetailWelfareFragment given at construction, which receives
 * the gift id, the row's adapter position and the bean. Before that call, an UploadInfo record
 * describing the click is queued through HfUploader. Style 1 switches the text to translucent
 * white on a transparent row background.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailWelfareFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AntiMissingClickListener;
import com.hf.gameApp.utils.GlideUtil;

import java.text.MessageFormat;

public class GameDetailWelfareGiftAdapter extends BaseQuickAdapter<GameDetailWelfareBean.DataBean.GiftbagsBean, BaseViewHolder> {
    /**
     * Receives every claim request from this adapter's buttons, and is held for the adapter's
     * whole lifetime.
     */
    private GameDetailWelfareFragment fragment;
    private int style;

    public GameDetailWelfareGiftAdapter(GameDetailWelfareFragment fragment, int style) {
        super(R.layout.item_game_detail_welfare_gift);
        this.fragment = fragment;
        this.style = style;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameDetailWelfareBean.DataBean.GiftbagsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GameDetailWelfareBean.DataBean.GiftbagsBean item) {
        GlideUtil.showImage(item.getGame_icon(), (ImageView) helper.getView(R.id.iv_app_icon), 10);
        helper.setText(R.id.tv_gift_type_title, item.getName());
        helper.setText(R.id.tv_gift_desc, item.getGift_content());

        ProgressBar pbGift = helper.getView(R.id.pb_gift);
        TextView tvLeftCount = helper.getView(R.id.tv_gift_left_count);
        if (style == 1) {
            helper.setTextColor(R.id.tv_gift_type_title, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
            helper.setTextColor(R.id.tv_gift_desc, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
            helper.setTextColor(R.id.tv_gift_left_count, ContextCompat.getColor(mContext, R.color.alpha_30_text_white_color));
            helper.setBackgroundColor(R.id.rl_content, ContextCompat.getColor(mContext, R.color.transparent));
        }

        // The label uses the bean's remainRate as given, while the bar below is computed from
        // remain and total, so the two can differ when those fields disagree.
        tvLeftCount.setText(MessageFormat.format("剩余{0}%", item.getRemainRate()));
        // Computes remain over total as a percentage and truncates it to an int. For example,
        // remain 37 of total 150 gives about 0.2467, which times 100 is about 24.67 and is shown
        // as 24.
        pbGift.setProgress((int) (((float) item.getRemain() / (float) item.getTotal()) * 1.0f * 100));


        Button btnReceive = helper.getView(R.id.btn_receive);
        // Removes any listener left from the item this button was last bound to, so claimed or
        // exhausted rows are not left clickable.
        btnReceive.setOnClickListener(null);
        // Claimed takes priority over exhausted: an item with is_get 1 shows the claimed text even
        // when remain is 0. Only the last branch attaches a click listener.
        if (item.getIs_get() == 1) {
            btnReceive.setText("已领取");
            btnReceive.setTextSize(13);
        } else if (item.getRemain() == 0) {
            btnReceive.setText("已领完");
            btnReceive.setTextSize(13);
        } else {
            btnReceive.setText("领取");
            AntiMissingClickListener.setOnAntiMissingListener(btnReceive, new AntiMissingClickListener.OnAntiMissingListener() {
                @Override
                public void onClick(View view) {
                    // Users who are not logged in are sent to the login screen first
                    if (!at.a().f(PrefKeys.LOGIN_SUCCESS)) ActivityUtils.startActivity(LoginActivity.class);
                    else {
                        // The record is queued before the fragment is called. It carries the gift
                        // name and id and the game name and id, all as strings.
                        HfUploader.addUplaodInfo(new UploadInfo(11,"游戏详情",16,"游戏礼包列表",2,item.getName(),String.valueOf(item.getId()),"","",item.getGame_name(),String.valueOf(item.getGame_id())));
                        // The position is read when the click happens rather than at bind time, so
                        // it reflects the row's current place in the adapter.
                        fragment.receiveGift(item.getId(), helper.getAdapterPosition(), item);
                    }
                }
            });
        }
    }
}
