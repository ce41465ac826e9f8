/*
 * Loads one page of the home game list from gameList, filtered by the isHot flag. The same answer
 * is used either to replace the list or to append to it, depending on whether the view reports
 * that it is refreshing.
 */
package com.hf.gameApp.mvp.presenterImpl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.HomeGameTitlePresenter;
import com.hf.gameApp.mvp.view.HomeGameTitleView;

import java.util.List;

public class HomeGameTitlePresenterImpl extends BasePresenterImpl<HomeGameTitleView> implements HomeGameTitlePresenter {
    private static final String GAME_LIST_URL = ApiUrls.baseUrl + "gameList";
    /**
     * The page size is sent as "end" next to "start", so a request asks for 20 games starting at
     * the offset. For example, offset 40 gives start=40, end=20.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void requestGames(String isHot, int offset) {
        Requests.post(GAME_LIST_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.stopRefresh(false);
                List<GameInfo> games = Requests.list(json.get("data"), GameInfo.class);
                // When refreshing, the list is replaced even if it is empty. When loading more, an
                // empty page is reported as a load-more failure, and a non-empty page is appended
                // and then marked as the end.
                if (mView.isRefreshing()) {
                    mView.showGames(games);
                } else if (games.isEmpty()) {
                    mView.showLoadMoreFail();
                } else {
                    mView.appendGames(games);
                    mView.showLoadMoreEnd();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.stopRefresh(false);
                // A failure while refreshing shows nothing beyond the stopped indicator; only a
                // load-more failure is reported.
                if (!mView.isRefreshing()) {
                    mView.showLoadMoreFail();
                }
            }
        }, "isHot", isHot, "start", offset, "end", PAGE_SIZE);
    }
}
