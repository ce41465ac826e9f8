/*
 * Contract for a presenter that takes its view through attachView, loads a game by id and type,
 * and reports a download.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.GameInfoView;

public interface GameInfoPresenter {
    void attachView(GameInfoView view);

    void loadGameInfo(String id, String gameType);

    /**
     * Tells the server that the logged-in account downloaded the game.
     */
    void submitDownload(String gameId);
}
