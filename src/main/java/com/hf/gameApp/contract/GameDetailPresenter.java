/*
 * Presenter contract for a game's detail page. It covers loading by game id, collecting and
 * uncollecting, and show methods for the detail bean, the collection check and
 * GeneralThreeParamBean outcomes, plus two that drive a MixTextProgressBar download control.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.JudgeGameCollectionBean;
import com.hf.gameApp.widget.MixTextProgressBar;

public interface GameDetailPresenter extends BasePresenter {
    // 加载游戏详情
    void loadGameDetail(int gameId);

    void loadGameDetailStatus(int gameId);
    // 收藏游戏
    void collectGame(int gameId);
    // 取消收藏游戏
    void uncollectGame(int gameId);

    void showGameDetail(GameDetailBean gameDetailBean);
    /**
     * Takes game_id as an int, while showGameDownloadProgress takes it as a String.
     */
    void showGameDetailInfo(int game_id, String game_url, String game_name, String game_size, String game_ver, String download_num, String total_desc, MixTextProgressBar downloadStateTv);

    /**
     * Receives the progress bar to update, plus the game's url, id, name, icon and an int status.
     */
    void showGameDownloadProgress(MixTextProgressBar downloadStateTv, String game_url, String game_id, String game_name, String game_icon, int status);

    void showGameDetailParam(GeneralThreeParamBean generalThreeParamBean);

    void showGameCollection(JudgeGameCollectionBean judgeGameCollectionBean);

    void showGameDetailResult(GeneralThreeParamBean generalThreeParamBean);
}
