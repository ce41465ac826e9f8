/*
 * Fetches one page of games for a play type and passes the outcome to the presenter given at
 * construction. onTextIntInt builds a signed JSON body from its arguments and the device fields in
 * GlobalConfig, then posts it through the shared Retrofit client's GameApi. The anonymous
 * BaseObserver sends the result back to the presenter: the parsed bean on success, or the
 * throwable on a network or data error. No state is kept between calls apart from the presenter,
 * so each call is an independent request.
 */
package com.hf.gameApp.data.remote;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.IntTextCallback;
import com.hf.gameApp.contract.BtH5GamePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListApi implements IntTextCallback {
    /**
     * Receives the results of every request this object sends; it is set once in the constructor
     * and read by each observer's callbacks.
     */
    private BtH5GamePresenter view;
    public GameListApi(BtH5GamePresenter view){
        this.view = view;
    }
    /**
     * string1 is the play type and goes into both the signed string and the body; pageIndex
     * becomes "start" and pageSize becomes "end". For example, onTextIntInt(type, 0, 20) sends
     * start 0 and end 20.
     */
    @Override
    public void onTextIntInt(String string1, int pageIndex, int pageSize) {
        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&channel=" + GlobalConfig.channel + "&playType=" + string1 + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // The signed string covers appId, channel, playType, version, ip, mac and imei only.
        // searchName, start and end go out unsigned, so paging through the list leaves sign
        // unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("sign",sign);
            params.put("appId","YOUR_APP_ID");
            params.put("imei",GlobalConfig.imei);
            params.put("playType",string1);
            params.put("searchName", "");
            params.put("mac",GlobalConfig.mac);
            params.put("channel",GlobalConfig.channel);
            params.put("ip", GlobalConfig.ip);
            params.put("version", GlobalConfig.appVersion);
            params.put("end", pageSize);
            params.put("start", pageIndex);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // The body is the JSON text of params, and the sign computed above travels inside it as an
        // ordinary field.
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .getBtH5NormalGame(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<BtH5NormalGameBean>() {
                    @Override
                    public void onSuccess(BtH5NormalGameBean btH5NormalGameBean) {
                        // The bean is forwarded unchanged; any check of its contents is left to
                        // the presenter.
                        handleResult(btH5NormalGameBean);
                    }

                    public void handleResult(BtH5NormalGameBean btH5NormalGameBean) {
                        view.showBtH5NormalGame(btH5NormalGameBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) {
                        // af.c gets the throwable's text before the presenter is told, so that
                        // call always runs ahead of view.dataError.
                        af.c(new Object[]{"talronix: Throwable " + throwable.toString()});
                        view.dataError(throwable);
                    }
                });
    }
}
