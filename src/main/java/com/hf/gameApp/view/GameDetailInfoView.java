/*
 * Game-detail info contract: shows detail data, the game name, the favorite state and a
 * description string.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailBean;

public interface GameDetailInfoView extends BaseView {
    void showGameDetail(GameDetailBean.DataBean dataBean);

    void showGameName(String gameName);

    void setFavorite(boolean favorite);
    void showDescription(String dataBean);

}
