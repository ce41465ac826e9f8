/*
 * Presenter contract for a game's sticker tab. loadOfficialSticker takes the game id as a String,
 * and results arrive as sticker data, guess-you-like data or an error message.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;

public interface GameDetailStickerPresenter extends BasePresenter {
    // 加载游戏贴纸
    void loadOfficialSticker(String gameId);

    void showGuessYouLike(GuessYouLikeGameBean guessYouLikeGameBean);
    void showOfficialSticker(GameDetailOfficialStickerBean data);
    void showStickerError(String message);
}
