/*
 * Fetches one topic by id and hands the view its details plus the games listed under it. The id
 * goes out as topicId through Requests.post. Every answer first stops the refresh indicator. It
 * then either shows the server message or passes the parsed topic and game list to
 * showSubjectDetails.
 */
package com.hf.gameApp.mvp.impl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Subject;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.SubjectDetailsPresenter;
import com.hf.gameApp.mvp.view.SubjectDetailsView;
import com.yang.commonUtils.ToastUtils;

/**
 * A topic (topDetial/serachTopic) and its games.
 */
public class SubjectDetailsPresenterImpl extends BasePresenterImpl<SubjectDetailsView> implements SubjectDetailsPresenter {
    private static final String TOPIC_URL = ApiUrls.baseUrl + "topDetial/serachTopic";
    private static final String TOPIC_OK = "YHHMSS_00";

    @Override
    public void loadSubjectDetails(String subjectId) {
        Requests.post(TOPIC_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Runs before the status check so the indicator also stops for error answers.
                mView.setRefreshing(false);
                if (!TOPIC_OK.equals(Requests.text(json, "status"))) {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                    return;
                }
                JsonObject data = json.getAsJsonObject("data");
                // A missing topDetail gives null from Gson, while a missing or non-array gameList
                // gives an empty list through Requests.list.
                mView.showSubjectDetails(Requests.parse(data.get("topDetail"), Subject.class),
                        Requests.list(data.get("gameList"), GameInfo.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setRefreshing(false);
            }
        }, "topicId", subjectId);
    }
}
