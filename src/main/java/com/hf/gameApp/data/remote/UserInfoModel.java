/*
 * Builds and sends the three profile-editor requests for the user whose id is read with
 * at.a().b("uid"), and reports each answer to the EditInformationPresenter. sign() joins the fixed
 * fields, the uid and the device values from GlobalConfig into one text ending in a key after
 * "||", and lowercases v.c of its bytes. params() puts the same values, plus channel and that
 * sign, into a new JSONObject. onStart sends params() as it is, onDetailed adds four profile
 * fields to it, and onFile sends a multipart form instead. All three route errors to the same
 * netWorkError and dataError, so those two calls do not say which request failed.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api2.FileCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.EditInformationBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.EditInformationPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the profile editor: load my profile, save its fields, upload a new avatar. The user
 * is the stored "uid".
 */
public class UserInfoModel implements FileCallback {

    /**
     * Receives every success and error callback of the three requests.
     */
    private EditInformationPresenter presenter;

    public UserInfoModel(EditInformationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The signed text covers only appId, type, uid, version, ip, mac and imei, in that order;
     * channel and the profile fields that onDetailed adds are not in it. For uid "42" the text
     * runs "...&type=8&uid=42&version=..." and then the device values.
     */
    private static String sign(String uid) {
        String ext = "appId=YOUR_APP_ID&type=8&uid=" + uid + "&version=" + GlobalConfig.appVersion + "&ip="
                + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        return v.c(ext.getBytes()).toLowerCase();
    }

    /**
     * type is put as the text "8", the same as in the signed text. A fresh object is returned on
     * each call, so callers may add fields to it.
     */
    private static JSONObject params(String uid) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("type", "8");
        jsonObject.put("uid", uid);
        jsonObject.put("version", GlobalConfig.appVersion);
        jsonObject.put("ip", GlobalConfig.ip);
        jsonObject.put("mac", GlobalConfig.mac);
        jsonObject.put("imei", GlobalConfig.imei);
        jsonObject.put("channel", GlobalConfig.channel);
        jsonObject.put("sign", sign(uid));
        return jsonObject;
    }

    /**
     * 获取编辑的个人信息
     */
    @Override
    public void onStart() {
        // The uid is read anew on each request, so a change to the stored value takes effect on
        // the next call.
        String uid = at.a().b("uid");
        JSONObject jsonObject;
        try {
            jsonObject = params(uid);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the parameters fails, the request still goes out, with an empty JSON
            // object as its body.
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .editInformation(CreateBody.createBodyWithJson(jsonObject.toString()))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<EditInformationBean>() {
                    @Override
                    public void onSuccess(EditInformationBean bean) {
                        presenter.showEditInformation(bean);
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

    /**
     * 保存个人信息：昵称、简介、生日、性别（1 男，2 女，3 保密）
     */
    @Override
    public void onDetailed(String nickName, String introduce, String birthday, int sex) {
        String uid = at.a().b("uid");
        JSONObject jsonObject;
        try {
            // put returns the same JSONObject, so the chain adds nick_name, introduce, birthday
            // and sex on top of the shared parameters; sex goes out as a number.
            jsonObject = params(uid).put("nick_name", nickName).put("introduce", introduce)
                    .put("birthday", birthday).put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
            // As in onStart, a failure leaves an empty body that is still sent.
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getUserDetails(CreateBody.createBodyWithJson(jsonObject.toString()))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        presenter.showEditInformationResult(bean);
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

    /**
     * 上传头像：表单字段加图片文件，成功时 data 为新头像地址
     */
    @Override
    public void onFile(File file) {
        String uid = at.a().b("uid");
        // The form has parts for appId, type, uid, version, imei and sign, but none for ip, mac or
        // channel; sign is the same value that params() would put.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appId", "YOUR_APP_ID")
                .addFormDataPart("type", "8")
                .addFormDataPart("uid", uid)
                .addFormDataPart("version", GlobalConfig.appVersion)
                .addFormDataPart("imei", GlobalConfig.imei)
                .addFormDataPart("sign", sign(uid))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getAccountInfo(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        // An upload's GeneralThreeParamBean goes to showEditInformationParam,
                        // while onDetailed's goes to showEditInformationResult, so the presenter
                        // tells the two answers apart by which method is called.
                        presenter.showEditInformationParam(bean);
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
