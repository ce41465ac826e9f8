/*
 * Posts a comment, either new or edited, to GameApi.publishComment. Both callbacks share
 * publish(); they differ only in the id key, gameId for a new comment and commentId for an edit,
 * and in which view method gets the answer. The body holds the common parameters plus the id,
 * content, grade, stored uid and a signature. The signature is built from the id, content and
 * grade in that order, passed through v.c and lowercased.
 */
package com.hf.gameApp.mvp.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.NamedEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.contract.WelfareExchangePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论和修改评论，grade 为星数 1-5
 */
public class CommentPresenter implements NamedEventCallback {
    private WelfareExchangePresenter view;

    public CommentPresenter(WelfareExchangePresenter view) {
        this.view = view;
    }

    /**
     * 发表评论
     */
    @Override
    public void onTextEvent(String gameId, String content, int grade) {
        // The game id is sent under "gameId", and the answer goes to showWelfareExchange.
        publish("gameId", gameId, content, grade, false);
    }

    /**
     * 修改评论
     */
    @Override
    public void onCodedEvent(int commentId, String content, int grade) {
        // The int comment id is sent under "commentId", and the answer goes to
        // showWelfareExchangeResult.
        publish("commentId", commentId, content, grade, true);
    }

    /**
     * id is an Object so that the String game id and the int comment id can share one path. idKey
     * names it both in the signed text and in the JSON, so the two always agree.
     */
    private void publish(String idKey, Object id, String content, int grade, boolean edit) {
        // For example, a new comment on game "7" with content "good" and grade 5 signs
        // "gameId=7&content=good&grade=5". The uid is in the body but not in the signed text.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append(idKey).append("=").append(id)
                .append("&content=").append(content)
                .append("&grade=").append(grade)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams.buildCommonParams()
                    .put(idKey, id)
                    .put("content", content)
                    .put("grade", grade)
                    .put("uid", at.a().b("uid", ""))
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .publishComment(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        // The edit flag chosen by the caller decides which view method receives
                        // the same bean type.
                        if (edit) {
                            view.showWelfareExchangeResult(bean);
                        } else {
                            view.showWelfareExchange(bean);
                        }
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                    }
                });
    }
}
