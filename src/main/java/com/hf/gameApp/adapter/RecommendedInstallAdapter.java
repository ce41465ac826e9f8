/*
 * Binds rows of a recommended-install list: a rounded icon (radius 10) loaded through GlideUtil,
 * the game name, and a checkbox. The checkbox mirrors each item's select flag, and clicking it
 * flips that flag on the data item, so the selection lives in the beans rather than in the views.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.utils.GlideUtil;

public class RecommendedInstallAdapter extends BaseQuickAdapter<RecommendInstallGamesBean.DataBean, BaseViewHolder> {
    public RecommendedInstallAdapter() {
        super(R.layout.item_recommend_install_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInstallGamesBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, final RecommendInstallGamesBean.DataBean data) {
        GlideUtil.showImage(data.getGameIcon(), (ImageView) holder.getView(R.id.iv_app_icon),10);
        CheckBox checkBox = holder.getView(R.id.cb_select);
        holder.setText(R.id.tv_game_name,data.getGameName() );
        checkBox.setChecked(data.isSelect());
        // Toggling the bean keeps a recycled row correct, because setChecked reads the flag again
        // on each bind.
        checkBox.setOnClickListener(v -> {
            if(data.isSelect()){
                data.setSelect(false);
            }else{
                data.setSelect(true);
            }
        });

    }
}
