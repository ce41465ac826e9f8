/*
 * Fills rows for installed games with a name, an icon and an "打开" button that launches the game by
 * its package tag. Before launching, the button checks that a launch intent exists; if none does,
 * the row is dropped from the list. A successful launch reports the game id through CountUtils and
 * sets the clicked flag on the InstalledFragment given to the constructor.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.ui.my_game.GameFragment.InstalledFragment;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

public class MyGameAdapter extends BaseQuickAdapter {

    private InstalledFragment fragment;

    public MyGameAdapter(int layoutResId, @Nullable List<MyGameInstealledBean.DataBean.GamesBean> data, InstalledFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (MyGameInstealledBean.DataBean.GamesBean) item);
    }

    protected void fillItem(final BaseViewHolder holder, final MyGameInstealledBean.DataBean.GamesBean bean) {
        ImageView roundImageView = (ImageView) holder.getView(R.id.iv_instealled);

        holder.setText(R.id.tv_game, bean.getGameName());//游戏名称
        GlideUtil.showImage(bean.getGameIcon(), roundImageView, 10);//游戏图标

        MyMixTextProgressBar btOpen = (MyMixTextProgressBar) holder.getView(R.id.tv_open);//打开
        btOpen.setText("打开");
        btOpen.setOnClickListener(v -> {
            // A null or empty package tag stops here with a toast, before any intent lookup.
            if (TextUtils.isEmpty(bean.getOpenGameTag())) {
                ToastUtils.showShort("打开失败，包名有误");
                return;
            }

            // A null launch intent is taken to mean the game has been uninstalled.
            if (IntentUtils.getLaunchAppIntent(bean.getOpenGameTag()) != null) {
                CountUtils.getInstance().openCount(bean.getGameId());//打开游戏记录接口
                AppUtils.launchApp(bean.getOpenGameTag());
                // Only a successful launch sets the fragment's flag; both failure paths leave it
                // untouched.
                fragment.setClicked(true);
            } else {
                ToastUtils.showShort("该游戏已卸载，请重新安装");
                // The position is read at click time rather than bind time, since earlier removals
                // shift rows; notifyDataSetChanged then redraws the whole list.
                remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }
}
