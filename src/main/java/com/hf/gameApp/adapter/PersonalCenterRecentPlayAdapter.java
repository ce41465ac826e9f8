/*
 * Binds recently played games, each row showing only the game icon loaded through GlideUtil into
 * iv_recently_game.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.RecentPlayGameBean;
import com.hf.gameApp.utils.GlideUtil;

public class PersonalCenterRecentPlayAdapter extends BaseQuickAdapter<RecentPlayGameBean.DataBean, BaseViewHolder> {

    public PersonalCenterRecentPlayAdapter() {
        super(R.layout.item_personal_center_recent_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentPlayGameBean.DataBean item) {
        bindRecentPlayItem(helper, item);
    }

    /**
     * Only the icon is bound; any other view in item_personal_center_recent_play keeps whatever
     * its layout sets.
     */
    protected void bindRecentPlayItem(BaseViewHolder holder, RecentPlayGameBean.DataBean bean) {
        GlideUtil.showImage(bean.getGameIcon(), holder.getView(R.id.iv_recently_game), 10);
    }
}
