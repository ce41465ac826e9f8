/*
 * Searches the games that have gift bags through Requests and pages them by offset. Any status
 * other than GIFT_GAMES_OK sets page status 3, and a failed request sets 4. The refresh indicator
 * is hidden first in every case.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftBean;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.view.GiftsView;

/**
 * The games that have gift bags (gift/games), by keyword, 10 a page from an item offset.
 */
public class GiftsPresenter extends BasePresenterImpl<GiftsView> {
    private static final String GIFT_GAMES_URL = ApiUrls.baseUrl + "gift/games";
    private static final String GIFT_GAMES_OK = "GDS_00";
    private static final int PAGE_SIZE = 10;

    public void searchGifts(String keyword, String searchType, int offset) {
        // A null keyword or searchType is sent as an empty string, so the request always carries
        // all four parameters.
        Requests.post(GIFT_GAMES_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.hideRefresh();
                if (!GIFT_GAMES_OK.equals(Requests.text(json, "status"))) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showGifts(Requests.list(json.get("data"), GiftBean.DataBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.hideRefresh();
                mView.pageStatusManager(4);
            }
        }, "keyWord", keyword == null ? "" : keyword, "searchMode", searchType == null ? "" : searchType, "start", offset,
                "end", PAGE_SIZE);
    }
}
