/*
 * Adapter for ForumAllBean posts that fixes the row layout to item_games_forumall_view in its
 * constructor; convert passes every row to bindItem, which is empty here, so rows show the layout
 * as inflated unless a subclass overrides it.
 */
package com.hf.gameApp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.ForumAllBean;

import java.util.List;

public class GamesForumAllAdapter extends BaseQuickAdapter<ForumAllBean, BaseViewHolder> {
    public GamesForumAllAdapter(@Nullable List<ForumAllBean> data) {
        super(R.layout.item_games_forumall_view,data);
    }

    protected void bindItem(BaseViewHolder helper, ForumAllBean item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, ForumAllBean item) {
        bindItem(helper, item);
    }
}
