/*
 * Loads category-screen data for a SortGamePresenter: onStart fetches the category menu, and
 * onTriple fetches one page of games in a category. Both sign their own fields through
 * CommonParams.buildSignedQuery and v.c, then add them with the sign to the object from
 * CommonParams.buildCommonParams. They post through DefaultApiClient to GameApi. Results go to
 * showSortGameMenu or showSortGameItem. Errors from either call reach the same netWorkError and
 * dataError, so those callbacks alone do not tell which request failed.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.StartTripleCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;
import com.hf.gameApp.contract.SortGamePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类搜索：分类菜单和分类下的游戏列表
 */
public class SortGameRequest implements StartTripleCallback {
    private SortGamePresenter view;

    public SortGameRequest(SortGamePresenter view) {
        this.view = view;
    }

    /**
     * 获取分类菜单
     */
    @Override
    public void onStart() {
        // With no fields of its own, this sign comes from buildSignedQuery on an empty builder. It
        // depends only on what that method adds.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The menu body is the common fields plus the sign.
            params = CommonParams.buildCommonParams()
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .getSortGameMenu(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SortGameMenuBean>() {
                    @Override
                    public void onSuccess(SortGameMenuBean bean) {
                        view.showSortGameMenu(bean);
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

    /**
     * 获取分类下的游戏列表
     */
    @Override
    public void onTriple(int typeId, int start, int end) {
        // Fields enter the sign in the order typeId, start, end, matching the parameter order.
        // Example: typeId 5, start 0 and end 9 leave typeId=5&start=0&end=9 in the builder.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("typeId=").append(typeId)
                .append("&start=").append(start)
                .append("&end=").append(end)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The same three values go into the body as numbers; nothing checks their range.
            params = CommonParams.buildCommonParams()
                    .put("typeId", typeId)
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        // getGameList answers with a SortGameItemBean, which goes to showSortGameItem.
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .getGameList(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SortGameItemBean>() {
                    @Override
                    public void onSuccess(SortGameItemBean bean) {
                        view.showSortGameItem(bean);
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
