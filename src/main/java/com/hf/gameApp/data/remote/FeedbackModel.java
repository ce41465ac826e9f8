/*
 * Sends the two feedback requests: one image upload as a multipart form, and the feedback itself
 * as JSON. Both sign with the helper sign(uid), which covers only uid and the global device
 * fields, not the image, the text or the contact details. imageUrls is a string the caller
 * supplies; this class keeps no uploaded addresses between calls. Each result goes to its own
 * presenter method and both requests share the presenter's two error methods.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.FileEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.FeedBackPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the feedback form: upload one image, submit the feedback.
 */
public class FeedbackModel implements FileEventCallback {

    /**
     * Receives both results and errors; must be non-null, since every callback uses it unchecked.
     */
    private FeedBackPresenter presenter;

    public FeedbackModel(FeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the lowercased v.c result of a string holding type 8, uid and the global version,
     * ip, mac and imei; both requests use it, so content, contact fields, feedbackType and the
     * file stay outside the signature.
     */
    private static String sign(String uid) {
        String ext = "appId=YOUR_APP_ID&type=8&uid=" + uid + "&version=" + GlobalConfig.appVersion + "&ip="
                + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        return v.c(ext.getBytes()).toLowerCase();
    }

    /**
     * 上传反馈图片：表单字段加图片文件，成功时 data 为图片地址
     */
    @Override
    public void onNamedFile(String uid, File file) {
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
        // The upload goes through UserApi's uploadFeedBackImage and its result reaches
        // showFeedBackImage.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .uploadFeedBackImage(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<FeedBackImageBean>() {
                    @Override
                    public void onSuccess(FeedBackImageBean bean) {
                        presenter.showFeedBackImage(bean);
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
     * 提交反馈：反馈类型 1-5，图片地址以逗号分隔
     */
    @Override
    public void onFullEvent(String userId, String content, String contactPhone, String contactMail, int feedbackType,
                            String imageUrls) {
        // Unlike the other requests, this body is built field by field instead of from
        // buildCommonParams, and it carries channel, which the signed string does not.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("type", "8");
            jsonObject.put("userId", userId);
            jsonObject.put("content", content);
            jsonObject.put("contactPhone", contactPhone);
            jsonObject.put("contactMail", contactMail);
            // feedbackType is sent as an int; the range 1-5 is not checked here.
            jsonObject.put("feedbackType", feedbackType);
            // With org.json, putting a null value removes the key, so a null imageUrls or contact
            // field is left out of the body instead of being sent as null.
            jsonObject.put("imageUrls", imageUrls);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            // The body names the user userId, but sign(userId) signs it under the name uid,
            // exactly as the upload does.
            jsonObject.put("sign", sign(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result goes to showFeedBackProgram; errors use the same presenter methods as the
        // upload.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getFeedBackPrograms(CreateBody.createBodyWithJson(jsonObject.toString()))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<FeedBackProgramBean>() {
                    @Override
                    public void onSuccess(FeedBackProgramBean bean) {
                        presenter.showFeedBackProgram(bean);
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
