/*
 * requestGames only records the type and label, so it must run before requestPage, which sends
 * them through GameModel with an offset and a count. Each answer reaches the view either as a full
 * replacement or as an appended page, chosen by view.isRefresh().
 */
package com.hf.gameApp.mvp.b;

import com.google.gson.JsonObject;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.c.GameListView;
import com.hf.gameApp.mvp.model.GameModel;
import com.hf.gameApp.mvp.model.Requests;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The games of one label of a category (classifyList by gameType and gameTheme), 20 a page.
 */
public class GameListPresenterImpl {
    private static final int PAGE_SIZE = 20;
    private final GameModel model = new GameModel();
    private GameListView view;
    private String typeId;
    private String gameLabel;

    public void setView(GameListView view) {
        this.view = view;
    }

    public void requestGames(String typeId, String gameLabel) {
        this.typeId = typeId;
        this.gameLabel = gameLabel;
    }

    public void requestPage(int page) {
        JSONObject params = model.getClassifyListParameter();
        try {
            params.put("gameType", typeId);
            params.put("gameTheme", gameLabel);
            // start is an offset and end is a count: page 2 sends start 40 and end 20.
            params.put("start", page * PAGE_SIZE);
            params.put("end", PAGE_SIZE);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so requestPage declares no
            // exception.
            throw new IllegalArgumentException(e);
        }
        model.getClassifyList(params, page, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Checked in both callbacks because release() may run while the request is in
                // flight.
                if (view == null) {
                    return;
                }
                view.showRefresh(false);
                List<GameInfo> games = Requests.list(json.get("data"), GameInfo.class);
                if (view.isRefresh()) {
                    view.showGames(games);
                } else if (games.isEmpty()) {
                    view.loadMoreFailed();
                } else {
                    view.appendGames(games);
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (view == null) {
                    return;
                }
                view.showRefresh(false);
                // A failed refresh only hides the spinner and leaves the shown list in place.
                if (!view.isRefresh()) {
                    view.loadMoreFailed();
                }
            }
        });
    }

    /**
     * Answers that arrive later reach no view.
     */
    public void release() {
        view = null;
    }
}
