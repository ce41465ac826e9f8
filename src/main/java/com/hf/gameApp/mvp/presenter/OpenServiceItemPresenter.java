/*
 * Requests one page of open servers filtered by play type and time range, and gives the view a
 * typed list of mixed rows. Pull-to-refresh is ended first on every outcome. Only after that does
 * the list or a page status reach the view.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.OpenServiceMultiItemBean;
import com.hf.gameApp.mvp.view.OpenServiceItemView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * One page of the open-server tab: three opening days of a play type and time range, each a date
 * row followed by its games.
 */
public class OpenServiceItemPresenter extends BasePresenterImpl<OpenServiceItemView> {
    private static final String LIST_URL = ApiUrls.baseUrl + "openServiceList";

    /**
     * start is sent as given, while end is always 3 whatever start is; all four values go out as
     * name and value pairs.
     */
    public void getOpenServiceList(int playType, int serviceTimeType, int start) {
        ApiRequest.post(LIST_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.finishRefresh();
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // Anything but a JSON object whose "data" is an array, including an empty body
                // that parses to null, gives status 3. An empty array still goes through, as an
                // empty list.
                if (answer == null || !answer.has("data") || !answer.get("data").isJsonArray()) {
                    mView.pageStatusManager(3);
                    return;
                }
                List<OpenServiceMultiItemBean> list = new Gson().fromJson(answer.get("data"),
                        new TypeToken<List<OpenServiceMultiItemBean>>() {
                        }.getType());
                mView.setOpenServiceData(list);
            }

            @Override
            public void onError(Response<String> response) {
                mView.finishRefresh();
                mView.pageStatusManager(4);
            }
        }, "playType", playType, "serviceTimeType", serviceTimeType, "start", start, "end", 3);
    }
}
