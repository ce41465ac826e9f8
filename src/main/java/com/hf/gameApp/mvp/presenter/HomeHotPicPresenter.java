/*
 * Loads one page of hot topics for a play type and hands the whole parsed HomePicBean to the view.
 * pageNum and pageSize are passed through as strings. A missing payload sets page status 3 and a
 * failed request status 4; nothing else is reset on failure.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.HomePicBean;
import com.hf.gameApp.mvp.view.HomeHotPicView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The hot topics of a play type, a page at a time.
 */
public class HomeHotPicPresenter extends BasePresenterImpl<HomeHotPicView> {
    private static final String PICS_URL = ApiUrls.baseUrl + "home/hotPics";

    public void loadHotPics(String playType, String pageNum, String pageSize) {
        ApiRequest.post(PICS_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomePicBean bean = new Gson().fromJson(response.body(), HomePicBean.class);
                // A null bean covers an empty body as well as an answer without data.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showHotPics(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "playType", playType, "pageNum", pageNum, "pageSize", pageSize);
    }
}
