/*
 * Loads the three lists of the activity centre: the user's games, all activities page by page, and
 * the activities of installed games. Each method appends its own fields to a StringBuilder, lets
 * CommonParams.buildSignedQuery complete it, lowercases v.c of its bytes as sign, and puts the
 * same fields plus sign into the common JSON parameters. The games list goes through UserApi and
 * both activity lists through GiftApi. Each result reaches its own view method, errors all go to
 * netWorkError and dataError, and nothing but the view is kept.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GiftApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.MixedEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.contract.ActivityCenterInstealledPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动中心：全部活动、我的游戏、已安装游戏的活动
 */
public class GamePresenter implements MixedEventCallback {
    /**
     * Receives every result and error; must be non-null, as the callbacks use it unchecked.
     */
    private ActivityCenterInstealledPresenter view;

    public GamePresenter(ActivityCenterInstealledPresenter view) {
        this.view = view;
    }

    /**
     * 我的游戏列表
     */
    @Override
    public void onTextIntInt(String uid, int gameType, int gamePlatformType) {
        // For uid "5", gameType 1, gamePlatformType 2 the builder holds
        // uid=5&gameType=1&gamePlatformType=2 before buildSignedQuery adds the shared fields; the
        // body uses the same key names.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(uid)
                .append("&gameType=").append(gameType)
                .append("&gamePlatformType=").append(gamePlatformType)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The same three values as in the signed string go in, then sign; each put returns the
            // object, so the calls chain.
            params = CommonParams.buildCommonParams()
                    .put("uid", uid)
                    .put("gameType", gameType)
                    .put("gamePlatformType", gamePlatformType)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        // getMyInstalledGames is on UserApi, unlike the two activity requests below, which use
        // GiftApi.
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .getMyInstalledGames(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<MyGameInstealledBean>() {
                    @Override
                    public void onSuccess(MyGameInstealledBean bean) {
                        view.showMyGameInstalledList(bean);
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
     * 全部活动，分页
     */
    @Override
    public void onIntIntText(int start, int end, String newsType) {
        // For start 0, end 10, newsType "1" the builder holds start=0&end=10&newsType=1; newsType
        // is a String appended as given.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("start=").append(start)
                .append("&end=").append(end)
                .append("&newsType=").append(newsType)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // start and end go into the body as ints, in the same order they were signed.
            params = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("newsType", newsType)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GiftApi.class)
                .fetchActivityList(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<ActivityCenter2Bean>() {
                    @Override
                    public void onSuccess(ActivityCenter2Bean bean) {
                        // This result reaches showActivityCenter2, kept apart from the
                        // installed-game activities that onTextPair delivers.
                        view.showActivityCenter2(bean);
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
     * 已安装游戏的活动，games 为逗号分隔的游戏id
     */
    @Override
    public void onTextPair(String uid, String games) {
        // games is appended and sent as one string; a list such as 3,8,12 stays joined by commas
        // in both the signed text and the body and is never split or checked here.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(uid)
                .append("&games=").append(games)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams.buildCommonParams()
                    .put("uid", uid)
                    .put("games", games)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GiftApi.class)
                .fetchInstalledActivities(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<ActivityCenterInstealledBean>() {
                    @Override
                    public void onSuccess(ActivityCenterInstealledBean bean) {
                        // The installed-game activities reach showActivityCenterInstalled.
                        view.showActivityCenterInstalled(bean);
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
