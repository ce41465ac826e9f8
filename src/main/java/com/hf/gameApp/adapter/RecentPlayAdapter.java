/*
 * Binds recently played games: each row shows a rounded icon and the name, and its play button
 * launches the game in one of two ways chosen by play type. For play type "7", getOpenGameTag is
 * used as a URL and opened in WebActivity. For any other type it is used as a package name,
 * checked with g.a and passed to b_2.a. Both launch paths record an open count first.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MineBean;
import com.hf.gameApp.ui.game.activity.WebActivity;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class RecentPlayAdapter extends BaseQuickAdapter<MineBean.DataBean.LatelyPlayBean, BaseViewHolder> {
    /**
     * Play type that marks a web game; it is compared with TextUtils.equals, so a null play type
     * counts as not web.
     */
    private final String WEB_PLAY_TYPE = "7";

    public RecentPlayAdapter(int layoutResId, @Nullable List<MineBean.DataBean.LatelyPlayBean> data) {
        super(layoutResId, data);
    }

    protected void bindPlayItem(BaseViewHolder helper, final MineBean.DataBean.LatelyPlayBean data) {

        final ImageView ivHead = helper.getView(R.id.img_game_icon);
        final TextView titleTv = helper.getView(R.id.tv_game_title);
        // Loads through the application context with a corner radius of 10.
        Glide.with(BaseApplication.application)
                .load(data.getGameIcon())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(ivHead);

        Button gameAction = helper.getView(R.id.btn_play);
        //设置游戏名称
        titleTv.setText(data.getGameName());


        //设置按钮点击事件（打开游戏）
        gameAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A native game is launched only when g.a(tag) is non-null; otherwise t.a is
                // called with the uninstalled message and no open count is recorded.
                if (!TextUtils.equals(data.getPlayType(), WEB_PLAY_TYPE)) {
                    if (g.a(data.getOpenGameTag()) != null) {
                        CountUtils.getInstance().openCount(data.getGameId());
                        b_2.a(data.getOpenGameTag());
                    } else {
                        t.a("该游戏已卸载，请重新安装!");
                    }
                } else {
                    CountUtils.getInstance().openCount(data.getGameId());
                    // The web screen receives the tag as url, the game name as title and the
                    // numeric game id as id.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getOpenGameTag());
                    bundle.putString("title", data.getGameName());
                    bundle.putInt("id", data.getGameId());
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                }

            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, MineBean.DataBean.LatelyPlayBean item) {
        bindPlayItem(helper, item);
    }
}
