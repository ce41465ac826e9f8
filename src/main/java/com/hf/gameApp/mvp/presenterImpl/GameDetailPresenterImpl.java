/*
 * Loads the introduction for one game from game/introduce. It shows the game's facts and builds
 * the screenshot list from its comma-separated picture field. Only the status GDS_00 counts as
 * success; any other status and any request failure both end in showNoPictures. Every call goes
 * through the mView inherited from GameDetailPresenter.
 */
package com.hf.gameApp.mvp.presenterImpl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.Picture;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.GameDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The introduction of the old detail page (game/introduce): the facts of the game, its review and its screenshots.
 */
public class GameDetailPresenterImpl extends GameDetailPresenter {
    private static final String INTRODUCE_URL = ApiUrls.baseUrl + "game/introduce";
    /**
     * The status string that marks a good answer for this endpoint, unlike the "true" status the
     * other presenters check.
     */
    private static final String INTRODUCE_OK = "GDS_00";

    @Override
    public void loadGameDetail(String gameId, String gameType) {
        Requests.post(INTRODUCE_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // On a bad status, showGameInfo is never called; the view only gets the
                // empty-pictures state.
                if (!INTRODUCE_OK.equals(Requests.text(json, "status"))) {
                    mView.showNoPictures();
                    return;
                }
                Game game = Requests.parse(json.get("data"), Game.class);
                mView.showGameInfo(game);
                List<Picture> pictures = new ArrayList<>();
                if (game.getGamePic() != null) {
                    // Entries are split on commas, then trimmed, and blank entries are dropped.
                    // For example, "a.jpg, ,b.jpg" gives three parts, the blank middle one is
                    // skipped, and the result is the pictures "a.jpg" and "b.jpg". An empty
                    // gamePic splits to one blank entry and ends in showNoPictures.
                    for (String url : game.getGamePic().split(",")) {
                        if (!url.trim().isEmpty()) {
                            pictures.add(new Picture(url.trim()));
                        }
                    }
                }
                if (pictures.isEmpty()) {
                    mView.showNoPictures();
                } else {
                    mView.showPictures(pictures);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request shows the same empty state as a game with no screenshots; the
                // code and message are not shown.
                mView.showNoPictures();
            }
        }, "gameId", gameId, "gameType", gameType);
    }
}
