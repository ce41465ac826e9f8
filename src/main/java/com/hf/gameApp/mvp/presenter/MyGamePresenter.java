/*
 * Fetches one page of the user's games and reports only how many of them pass a check on their
 * open tag; the list itself never reaches the view. A reply missing data or the list gives page
 * status 3, and a failed request gives status 4.
 */
package com.hf.gameApp.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.g;
import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.InstalledBean;
import com.hf.gameApp.mvp.view.MyGameView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * How many of my games are installed on this phone.
 */
public class MyGamePresenter extends BasePresenterImpl<MyGameView> {
    private static final String MY_GAMES_URL = ApiUrls.baseUrl + "mine/myGames";

    public MyGamePresenter(MyGameView view) {
        super(view);
    }

    public void loadMyGames(int pageNum, int pageSize) {
        ApiRequest.post(MY_GAMES_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                InstalledBean bean = new Gson().fromJson(response.body(), InstalledBean.class);
                if (bean == null || bean.getData() == null || bean.getData().getMyGameList() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                int count = 0;
                for (InstalledBean.DataBean.MyGameListBean game : bean.getData().getMyGameList()) {
                    // A game counts only when its open tag is non-empty and g.a returns non-null
                    // for it; e.g. tags "", "x" and "y", with g.a null for "y", give a count of 1.
                    if (!TextUtils.isEmpty(game.getOpenGameTag()) && g.a(game.getOpenGameTag()) != null) {
                        count++;
                    }
                }
                mView.onInstalledCountChanged(count);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "pageNum", pageNum, "pageSize", pageSize);
    }
}
