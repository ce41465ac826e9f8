/*
 * Binds each hot-search game row with its name and icon, and reports taps on the row layout to the
 * adapter's child-click listener.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameInfo;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter {

    /**
     * Used only as the Glide request context for loading icons.
     */
    private Context context;


    public SearchHotAdapter(Context context, @Nullable List<GameInfo> data) {
        super(R.layout.item_game, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GameInfo game = (GameInfo) item;
        bindGameInfo(helper, game);
    }

    protected void bindGameInfo(BaseViewHolder helper, GameInfo info) {
        helper.setText(R.id.txtGameName, info.getGameName());
        Glide.with(context).load(info.getGameIcon()).into((ImageView) helper.getView(R.id.imgIcon));

        // Registers lLayoutItem as a child view, so taps reach the listener set through
        // BaseQuickAdapter's item-child click callback, not its item click callback.
        helper.addOnClickListener(R.id.lLayoutItem);//游戏点击事件

    }

}
