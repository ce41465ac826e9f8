/*
 * Receives two separate lists for a detail page: guess-you-like games and official stickers.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;

import java.util.List;

public interface GuessLikeView extends BaseView {
    void showGuessGames(List<GuessYouLikeGameBean.DataBean> guessGames);
    void showStickers(List<GameDetailOfficialStickerBean.DataBean> stickers);
}
