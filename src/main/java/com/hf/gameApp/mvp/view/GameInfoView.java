/*
 * Does not extend BaseView; an implementer receives the Game twice, once to show and once as a
 * loaded signal, plus the download address.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.Game;

/**
 * The head of the old game detail page and its download.
 */
public interface GameInfoView {
    void showGameInfo(Game game);

    void onGameLoaded(Game game);

    /**
     * The address the game's package downloads from (null when there is none); it also tags the download.
     */
    void setSavePath(String path);
}
