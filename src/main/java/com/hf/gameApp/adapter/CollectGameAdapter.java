/*
 * Binds a saved-game row with the game's name, its icon and a toggle label. The label is only
 * registered as a child-click target, so its action is left to the listener the owning screen sets
 * on the adapter. A tap on the rest of the row logs to HfUploader and Umeng, then opens
 * GameDetailActivity with the game id, game type and play type.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MyCollectionBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.umeng.analytics.MobclickAgent;

public class CollectGameAdapter extends BaseQuickAdapter {

    public CollectGameAdapter() {
        super(R.layout.inflater_collect_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyCollectionBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MyCollectionBean.DataBean bean) {
        ImageView gameIcon = helper.getView(R.id.iv_icon);
        TextView gameName = helper.getView(R.id.tv_gameName);
        LinearLayout gameRoot = helper.getView(R.id.ll_all);

        gameName.setText(bean.getGameName());
        // The icon loads without rounding, unlike the icons in the activity adapters.
        Glide.with(mContext).load(bean.getGameIcon()).into(gameIcon);

        // An isFollow of 0 shows 收藏; any other value, including negatives, shows 取消.
        if (bean.getIsFollow() == 0) {
            helper.setText(R.id.tv_collect, "收藏");
        } else {
            helper.setText(R.id.tv_collect, "取消");
        }


        helper.addOnClickListener(R.id.tv_collect);

        // The row listener is replaced on every bind, so a reused view opens the game it currently
        // shows.
        gameRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HfUploader.addUplaodInfo(new UploadInfo(21, "我的收藏",
                        1, "  收藏游戏列表", 1
                        , bean.getGameName(), String.valueOf(bean.getGameId())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "collect_list",
                                AppAnalysis.getMap("21", "我的收藏", "1"
                                        , "收藏游戏列表", "1"
                                        , bean.getGameName(), String.valueOf(bean.getGameId())));
                // Unlike the activity adapters, this passes game_type and game_play_type rather
                // than to_game_detail_page.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", String.valueOf(bean.getGameId()));
                bundle.putString("game_type", bean.getGameType());
                bundle.putString("game_play_type", bean.getPlayType());
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            }
        });
    }
}
