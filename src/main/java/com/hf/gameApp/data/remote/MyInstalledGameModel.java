/*
 * Requests the user's installed games for a game type and platform type over a start–end range,
 * and passes the reply to an InstalledGameContract presenter. The user id used comes from
 * at.a().b("uid"). The method signs the request like the other remote models, but its sign string
 * carries channel and leaves out type, version and ip. It builds the body from
 * CommonParams.buildCommonParams(), logs it with LogUtils, and subscribes a BaseObserver whose
 * callbacks go to the presenter.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.InstalledGameContract;
import com.hf.gameApp.data.source.InstalledGameSource;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 功能描述：安装游戏数据接口
 */
public class MyInstalledGameModel implements InstalledGameSource {

    private String uid;
    /**
     * Receives the installed-games reply and both kinds of error; set only by the constructor.
     */
    private InstalledGameContract presenter;

    public MyInstalledGameModel(InstalledGameContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getInstalledGames(String userId, int gameType, String gamePlatformType, int start, int end) {
        // This local uid, read from at.a().b("uid"), is what both the sign string and the body
        // use.
        String uid = at.a().b("uid");
        // The order is appId, uid, gameType, gamePlatformType, channel, mac, imei, then "||" and
        // the key literal. For gameType 2 and gamePlatformType "1" the text holds
        // "&gameType=2&gamePlatformType=1&channel=". A null gamePlatformType appears as "null".
        // start and end are not signed.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "uid" + "=" + uid + "&" + "gameType" + "=" + gameType + "&" + "gamePlatformType" + "=" + gamePlatformType + "&" + "channel" + "=" + GlobalConfig.channel + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        StringBuffer signBuffer = new StringBuffer(signBytes);
        String sign = v.c(signBuffer.toString().getBytes()).toLowerCase();
        JSONObject jsonObject = null;
        try {
            // The chained puts work because org.json's put returns the same JSONObject. gameType
            // goes in as a number, while gamePlatformType stays a string.
            jsonObject = CommonParams.buildCommonParams()
                    .put("sign", sign)
                    .put("uid", uid)
                    .put("gameType", gameType)
                    .put("start", start)
                    .put("end", end)
                    .put("gamePlatformType", gamePlatformType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds the common parameters plus the request fields and sign.
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // Writes the full JSON body, including sign and the device fields, to the log before the
        // request is made.
        LogUtils.d("body=" + jsonObject.toString());
        // Posts to UserApi.getMyInstalledGames, and the reply is parsed as MyGameInstealledBean.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getMyInstalledGames(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<MyGameInstealledBean>() {
                    @Override
                    public void onSuccess(MyGameInstealledBean myGameInstealledBean) {
                        // The parsed list is forwarded unchanged; errors below go to the
                        // presenter's separate network and data handlers.
                        presenter.showInstalledGame(myGameInstealledBean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        presenter.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        presenter.dataError(e);
                    }
                });
    }

}
