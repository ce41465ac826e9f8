/*
 * Loads one topic and its games by topicId and playType, then hands the whole parsed
 * HomeTopItemBean to the view, not only its data. A missing topic and a failed request each set a
 * page status instead.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.HomeTopItemBean;
import com.hf.gameApp.mvp.view.HomeTopItemView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * One topic with its games.
 */
public class HomeTopItemPresenter extends BasePresenterImpl<HomeTopItemView> {
    private static final String TOPIC_URL = ApiUrls.baseUrl + "topDetial/serachTopic";

    public void loadTopItem(String topicId, String playType) {
        ApiRequest.post(TOPIC_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomeTopItemBean bean = new Gson().fromJson(response.body(), HomeTopItemBean.class);
                if (bean == null || bean.getData() == null) {
                    // Unlike the other lists here, a missing topic sets status 2, not 3, so the
                    // view receives a different code for it. A failed request still sets 4.
                    mView.pageStatusManager(2);
                    return;
                }
                mView.showTopItem(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "topicId", topicId, "playType", playType);
    }
}
