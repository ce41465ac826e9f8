/*
 * Reads the feedback text from the view, refuses it when blank and posts it through ApiRequest as
 * a suggestion. A success status only calls onFeedbackSent; any other status shows the server
 * message.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.FeedBackView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Sends the suggestion typed; an empty one is refused.
 */
public class FeedBackPresenter extends BasePresenterImpl<FeedBackView> {
    private static final String FEEDBACK_URL = ApiUrls.baseUrl + "mine/afbk";
    private static final String SENT = "ur_fback_00";

    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    public void submitFeedback() {
        // Trimming first means text made only of spaces counts as empty, and the trimmed text is
        // what gets sent.
        String content = mView.getFeedbackText().trim();
        if (content.isEmpty()) {
            ToastUtils.showShort("请填写反馈内容");
            return;
        }
        ApiRequest.post(FEEDBACK_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                if (SENT.equals(LoginPresenter.text(answer, "status"))) {
                    mView.onFeedbackSent();
                } else {
                    ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "content", content, "feedbackType", "建议");
    }
}
