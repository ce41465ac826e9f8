/*
 * Posts isHot "1" with a start offset and a page size of 20, then replaces the shown list when
 * offset is 0 and appends to it otherwise.
 */
package com.hf.gameApp.mvp.impl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.HotListPresenter;
import com.hf.gameApp.mvp.view.HotListView;

import java.util.List;

/**
 * The hottest games (isHot "1" of the game lists), 20 a page.
 */
public class HotListPresenterImpl extends BasePresenterImpl<HotListView> implements HotListPresenter {
    private static final String GAME_LIST_URL = ApiUrls.baseUrl + "gameList";
    private static final int PAGE_SIZE = 20;

    @Override
    public void loadHotList(final int offset) {
        Requests.post(GAME_LIST_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.setRefreshing(false);
                List<GameInfo> games = Requests.list(json.get("data"), GameInfo.class);
                if (offset == 0) {
                    mView.showHotList(games);
                } else {
                    mView.showMoreHotList(games);
                }
                // A page shorter than PAGE_SIZE ends paging: 20 games allow another load, while 7
                // call loadMoreEnd.
                if (games.size() < PAGE_SIZE) {
                    mView.loadMoreEnd();
                } else {
                    mView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setRefreshing(false);
                // A failure ends paging the same way a short page does.
                mView.loadMoreEnd();
            }
        }, "isHot", "1", "start", offset, "end", PAGE_SIZE);
    }
}
