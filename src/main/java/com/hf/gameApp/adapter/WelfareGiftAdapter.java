/*
 * Binds welfare gift-bag rows. Each row shows the name, the content, a remaining-percentage label
 * and bar, and a claim button whose text and click handling depend on whether the gift is taken or
 * used up. A tap on a claimable row checks at.a().f(PrefKeys.LOGIN_SUCCESS). When that is true,
 * the tap asks the owning WelfareFragment to claim the gift and records the tap with HfUploader
 * and MobclickAgent. Otherwise it calls ActivityUtils.a with LoginActivity.class.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.welfare.WelfareFragment;
import com.hf.gameApp.utils.AntiMissingClickListener;
import com.hf.gameApp.utils.AppAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

public class WelfareGiftAdapter extends BaseQuickAdapter<WelfareBean.GiftbagsBean, BaseViewHolder> {

    private WelfareFragment fragment;
    /**
     * listType is passed unchanged to receiveGiftBag for every claim made from this adapter.
     */
    private int listType;

    public WelfareGiftAdapter(WelfareFragment fragment, int listType) {
        super(R.layout.welfare_item_gift_layout);
        this.fragment = fragment;
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WelfareBean.GiftbagsBean item) {
        helper.setText(R.id.tv_gift_type_title, item.getName());
        helper.setText(R.id.tv_gift_desc, item.getGift_content());
        TextView tvGiftLeftCount = helper.getView(R.id.tv_gift_left_count);
        ProgressBar pbGift = helper.getView(R.id.pb_gift);
        // The label uses getRemainRate, while the bar below is computed from getRemain and
        // getTotal.
        tvGiftLeftCount.setText(MessageFormat.format("剩余{0}%", item.getRemainRate()));

        // The division is done in float so the share is not truncated to zero first. For example,
        // remain 30 of total 120 gives 0.25 × 100 = 25.
        pbGift.setProgress((int) (item.getRemain() * 1.f / item.getTotal() * 1.f * 100));

        Button btnReceive = helper.getView(R.id.btn_receive);

        // is_get == 1 is checked before the remain check, so a gift already held shows as claimed
        // even when remain is 0.
        if (item.getIs_get() == 1) {
            btnReceive.setText("已领取");
            btnReceive.setTextSize(13f);
            // Clearing the listener matters because rows are recycled. A holder last bound to a
            // claimable gift would otherwise keep its claim handler.
            btnReceive.setOnClickListener(null);

        } else {
            if (item.getRemain() == 0) {
                btnReceive.setText("已领完");
                btnReceive.setTextSize(13f);
                btnReceive.setOnClickListener(null);

            } else {
                btnReceive.setText("领取");
                AntiMissingClickListener.setOnAntiMissingListener(btnReceive, new AntiMissingClickListener.OnAntiMissingListener() {
                    @Override
                    public void onClick(View v) {
                        if (at.a().f(PrefKeys.LOGIN_SUCCESS)) {
                            // getAdapterPosition is read at tap time, so it gives the row's
                            // current place. game_id must parse as an integer, or parseInt throws
                            // NumberFormatException before anything is uploaded.
                            fragment.receiveGiftBag(item.getId(), Integer.parseInt(item.getGame_id()), listType, helper.getAdapterPosition(),item);
                            // The same field values go to HfUploader and, under the event id
                            // welfare_list_receive, to MobclickAgent. Keep the two in step when
                            // editing either.
                            HfUploader.addUplaodInfo(new UploadInfo(25,"福利中心",6,"游戏列表-礼包",2,item.getName(),String.valueOf(item.getId()),"",String.valueOf(helper.getAdapterPosition())));
                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_list_receive",AppAnalysis.getMap("25","福利中心","6","游戏列表-礼包","2",item.getName(),String.valueOf(item.getId()),"",String.valueOf(helper.getAdapterPosition())));
                        } else {
                            ActivityUtils.a(LoginActivity.class);
                        }
                    }
                });

            }
        }
    }
}
