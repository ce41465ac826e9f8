/*
 * Home screen contract. Separate callbacks receive banners, an ad popup, a small buoy, recommended
 * install games, unread notices and the game list.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.UnReadNotice;

import java.util.List;

public interface HomeView extends BaseView {
    void showBanners(List<GameBean.DataBannerBean> bean);

    void showAdPop(HomeAdPopBean.DataBean dataBean);

    void showSmallBuoy(HomeSmallBuoyBean.DataBean dataBean);

    void showRecommendGames(List<RecommendInstallGamesBean.DataBean> dataBeans);

    void showUnreadNotice(UnReadNotice dataBean);

    /**
     * Takes whole GameBean items, while showBanners takes only their DataBannerBean entries.
     */
    void showGames(List<GameBean> games);
}
