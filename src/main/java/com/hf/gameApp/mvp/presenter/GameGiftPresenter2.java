/*
 * Lists games that have gift bags, filtered either by play type or by keyword, through one shared
 * request. loadGifts and searchGifts differ only in the first parameter name they send, playType
 * or keyWord. Both pass searchMode and start on to that request, and each page asks with end fixed
 * at 10.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftBean;
import com.hf.gameApp.mvp.view.GameGiftView2;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The gift centre: games of a play type that have gift bags, or those whose name holds a keyword.
 */
public class GameGiftPresenter2 extends BasePresenterImpl<GameGiftView2> {
    private static final String GIFT_GAMES_URL = ApiUrls.baseUrl + "gift/games";

    public void loadGifts(String playType, String searchMode, int start) {
        request(start, "playType", playType, "searchMode", searchMode);
    }

    public void searchGifts(String keyword, String searchMode, int start) {
        request(start, "keyWord", keyword, "searchMode", searchMode);
    }

    /**
     * Builds the post from two caller-chosen key/value pairs plus start and end. Every outcome
     * except a good page calls stopRefreshing here; on success that call is not made.
     */
    private void request(int start, String key1, String value1, String key2, String value2) {
        ApiRequest.post(GIFT_GAMES_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GiftBean bean = new Gson().fromJson(response.body(), GiftBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.stopRefreshing();
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showGifts(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.stopRefreshing();
                mView.pageStatusManager(4);
            }
        }, key1, value1, key2, value2, "start", start, "end", 10);
    }
}
