/*
 * Loads the filter lists for a play type and the game list for the chosen filters, both through
 * ApiRequest. loadFilterData reads three lists from the answer's data object, gives them to the
 * view and passes the first entry of each to onGameInfoLoaded. Both loads hide the refresh
 * indicator before setting a page status. They pass 3 for an empty or unusable answer and 4 for a
 * network error.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameTypeBean;
import com.hf.gameApp.mvp.view.ClassifyView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The classify tab: the type, theme and rank filters of a play type, and the games they select.
 */
public class ClassifyPresenter extends BasePresenterImpl<ClassifyView> {
    private static final String FILTER_URL = ApiUrls.baseUrl + "classify/filter";
    /**
     * Built once, because Gson cannot take a generic List type as a plain class.
     */
    private static final Type FILTER_LIST = new TypeToken<List<GameTypeBean>>() {
    }.getType();

    public void loadFilterData(int playType) {
        ApiRequest.post(FILTER_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // Gson gives null for an empty body, so that case also ends here.
                if (answer == null || !answer.has("data") || !answer.get("data").isJsonObject()) {
                    mView.hideRefreshing();
                    mView.pageStatusManager(3);
                    return;
                }
                JsonObject data = answer.getAsJsonObject("data");
                List<GameTypeBean> types = filters(data, "gameType");
                List<GameTypeBean> themes = filters(data, "gameTheme");
                List<GameTypeBean> ranks = filters(data, "rankType");
                mView.onFilterLoaded(types);
                mView.showGameTypes(types);
                mView.showGameThemes(themes);
                mView.showRankTypes(ranks);
                // An empty list gives null in its slot, and the fourth argument is always null
                // here.
                mView.onGameInfoLoaded(first(types), first(themes), first(ranks), null);
            }

            @Override
            public void onError(Response<String> response) {
                mView.hideRefreshing();
                mView.pageStatusManager(4);
            }
        }, "playType", playType);
    }

    public void loadGameList(int playType, int gameType, int gameTheme, int rankType, int start, int end, int sortType) {
        // All seven arguments are sent as given under the same names; the range and order of start
        // and end are not checked.
        ApiRequest.post(ApiConstants.getClassifyListUrl(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ClassifyContentBean bean = new Gson().fromJson(response.body(), ClassifyContentBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.hideRefreshing();
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showGameList(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.hideRefreshing();
                mView.pageStatusManager(4);
            }
        }, "playType", playType, "gameType", gameType, "gameTheme", gameTheme, "rankType", rankType,
                "start", start, "end", end, "sortType", sortType);
    }

    private static List<GameTypeBean> filters(JsonObject data, String key) {
        // A missing key and a JSON null value both end as an empty list, so first and the view
        // never receive null.
        List<GameTypeBean> list = data.has(key) ? new Gson().fromJson(data.get(key), FILTER_LIST) : null;
        return list == null ? new ArrayList<>() : list;
    }

    private static GameTypeBean first(List<GameTypeBean> list) {
        // Returns null for an empty list; callers pass that straight to the view.
        return list.isEmpty() ? null : list.get(0);
    }
}
