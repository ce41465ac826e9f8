/*
 * Pages a game's gift bags into the view and claims a code from one of them. getGiftList and
 * getGift are int-typed entry points that forward to loadGiftList and receiveGift. A list request
 * shows loading first and hides it on every answer. A claim marks the bag as got or not got, and
 * after a successful claim it asks the view to refresh the list.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.mvp.view.GameGiftView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The gift bags of one game and the claim of a code (one per user and bag).
 */
public class GameGiftPresenter extends BasePresenterImpl<GameGiftView> {
    private static final String GIFTS_URL = ApiUrls.baseUrl + "game/gifts";
    private static final String OBTAIN_URL = ApiUrls.baseUrl + "giftbag/obtain";
    /**
     * Either of these two statuses counts as holding a code, so the code from the answer is shown
     * in both cases.
     */
    private static final String CLAIMED = "YHGBIF_05";
    private static final String CLAIMED_BEFORE = "YHGBIF_07";

    public void getGiftList(int gameId, int start) {
        loadGiftList(String.valueOf(gameId), start);
    }

    public void loadGiftList(String gameId, final int start) {
        mView.showLoading();
        // Asks for bags from the offset start, with end always sent as 10.
        ApiRequest.post(GIFTS_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hideLoading();
                GiftListBean bean = new Gson().fromJson(response.body(), GiftListBean.class);
                // An empty body or a missing data field sets status 3 without touching the list
                // already shown.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showGifts(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.hideLoading();
                // A failure while paging (start above 0) is reported as a load-more error, so the
                // rows already shown stay. A failure of the first page sets page status 4.
                if (start > 0) {
                    mView.onLoadMoreError();
                } else {
                    mView.pageStatusManager(4);
                }
            }
        }, "gameId", gameId, "start", start, "end", 10);
    }

    public void getGift(int giftId) {
        receiveGift(giftId);
    }

    public void receiveGift(int giftId) {
        ApiRequest.post(OBTAIN_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                String status = answer.get("status").getAsString();
                if (CLAIMED.equals(status) || CLAIMED_BEFORE.equals(status)) {
                    // On success the toast joins the server's msg and the claimed code with a
                    // full-width colon.
                    ToastUtils.showShort(answer.get("msg").getAsString() + "：" + answer.get("code").getAsString());
                    mView.markGiftGot();
                    // refreshGifts runs after markGiftGot, so the reload happens once the bag is
                    // already marked.
                    mView.refreshGifts();
                } else {
                    ToastUtils.showShort(answer.get("msg").getAsString());
                    // Any other status counts as a refused claim; the server's msg is shown and
                    // the bag is marked as not got.
                    mView.markGiftNotGot();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
                mView.markGiftNotGot();
            }
        }, "giftId", giftId);
    }
}
