/*
 * Loads the header of the old detail page from gameInfo. After a status of "true" it hands the
 * game to the view three times: first for display, then as the download path, then as the
 * loaded-game notice. Any other status or failure shows a toast and leaves the view untouched.
 * submitDownload reports a download through GameModel, and its outcome is only logged.
 */
package com.hf.gameApp.mvp.presenterImpl;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.mvp.model.GameModel;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.GameInfoPresenter;
import com.hf.gameApp.mvp.view.GameInfoView;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

/**
 * The head of the old detail page; a loaded game also gives the address its package downloads from.
 */
public class GameInfoPresenterImpl extends BasePresenterImpl<GameInfoView> implements GameInfoPresenter {
    private static final String GAME_INFO_URL = ApiUrls.baseUrl + "gameInfo";
    /**
     * One GameModel per presenter, used only by submitDownload.
     */
    private final GameModel model = new GameModel();

    @Override
    public void loadGameInfo(String id, String gameType) {
        Requests.post(GAME_INFO_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // The status is compared as the text "true". Any other value, including a missing
                // one, shows the server's msg instead of the game.
                if (!"true".equals(Requests.text(json, "status"))) {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                    return;
                }
                Game game = Requests.parse(json.get("data"), Game.class);
                mView.showGameInfo(game);
                // An empty or missing download URL is passed as null, so the view gets a single
                // "no download address" value instead of an empty string.
                mView.setSavePath(TextUtils.isEmpty(game.getGameDownUrl()) ? null : game.getGameDownUrl());
                // onGameLoaded comes after showGameInfo and setSavePath, so by the time it runs
                // the view already holds the game and its path.
                mView.onGameLoaded(game);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }
        }, "gameId", id, "gameType", gameType);
    }

    @Override
    public void submitDownload(String gameId) {
        model.getUpUserInfor(gameId, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                KLog.i("GameInfoPresenterImpl", "upUserInfo " + Requests.text(json, "msg"));
            }

            @Override
            public void onFailure(int code, String msg) {
                KLog.e("GameInfoPresenterImpl", msg);
            }
        });
    }
}
