/*
 * Binds each InstalledBean.DataBean.MyGameListBean of the user's game list to a row with name,
 * size and icon, plus an open button whose click checks the game's open tag with g.a before
 * passing it to b_2.a.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.InstalledBean;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

/**
 * 我的游戏列表
 */

public class InstalledAdapter extends BaseQuickAdapter {

    /**
     * Items must be MyGameListBean, since convert casts each one to that type.
     */
    public InstalledAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInstalledGame(helper, (InstalledBean.DataBean.MyGameListBean) item);
    }

    // 绑定游戏条目的信息
    protected void bindInstalledGame(BaseViewHolder helper, final InstalledBean.DataBean.MyGameListBean bean) {
        ImageView icon = helper.getView(R.id.app_icon);
        helper.setText(R.id.app_name, bean.getGameName());
        // The size is shown as the raw value with "M" appended, so 35 becomes "35M".
        helper.setText(R.id.app_size, bean.getSize() + "M");
        TextView openApp = helper.getView(R.id.open_app);
        // The icon loads with the application context rather than the row's context, with
        // roundingRadius(10) applied.
        Glide.with(BaseApplication.application).load(bean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(icon);
        openApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has three outcomes. An empty or null tag sends "打开失败，包名有误" to t.a. A
                // tag for which g.a returns an Intent records openCount and then goes to b_2.a.
                // Otherwise "该游戏已卸载，请重新安装" goes to t.a.
                if (TextUtils.isEmpty(bean.getOpenGameTag())) {
                    t.a("打开失败，包名有误");
                } else {
                    Intent intent = g.a(bean.getOpenGameTag());
                    if (intent != null) {
                        CountUtils.getInstance().openCount(bean.getGameId());
                        com.blankj.utilcode.util.b_2.a(bean.getOpenGameTag());
                    } else {
                        t.a("该游戏已卸载，请重新安装");
                    }
                }
            }
        });
    }
}
