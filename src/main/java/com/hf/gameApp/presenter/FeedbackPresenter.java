/*
 * Collects feedback through a FeedbackModel built with this presenter: text is submitted in one
 * call, and images are uploaded one file at a time. isFeedBackValid, isFeedBackSubmitting and
 * isFeedBackUploaded each check one view field (contact, type, content); each returns false after
 * passing a fixed prompt to ToastUtils.a when that field is null or empty. The context must be an
 * Activity, because clearFeedBack casts it to start the image picker.
 */
package com.hf.gameApp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;
import com.hf.gameApp.contract.FeedBackPresenter;
import com.hf.gameApp.data.remote.FeedbackModel;
import com.hf.gameApp.view.FeedBackView;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenterImpl<FeedBackView> implements FeedBackPresenter {
    private FeedbackModel model;
    private Context context;

    private ArrayList<AlbumFile> selectedImages;

    public FeedbackPresenter(Context context) {
        model = new FeedbackModel(this);
        this.context = context;
    }

    @Override
    public void netWorkError(Throwable e) {
        // Network errors pass a fixed text; data errors append the throwable's message instead.
        ToastUtils.a("网络连接不可用");
    }

    @Override
    public void dataError(Throwable e) {
        ToastUtils.a("数据错误：" + e.getMessage());
    }

    @Override
    public void showFeedBackProgram(FeedBackProgramBean bean) {
        // getStatus() must be non-null here, because equals is called on it directly. Only
        // "ur_fback_00" leads to onSubmitSuccess; any other status passes the server message to
        // ToastUtils.a.
        if (bean.getStatus().equals("ur_fback_00")) {
            // 反馈成功
            ToastUtils.a("提交成功，我们将尽快处理您的反馈！");
            mView.onSubmitSuccess();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void submitFeedBack(String content, String platform, String picture, String contact, int userId, String device) {
        model.onFullEvent(content, platform, picture, contact, userId, device);
    }

    @Override
    public boolean isFeedBackValid() {
        // TextUtils.isEmpty is true for both null and "", so a missing contact also fails the
        // check.
        if (TextUtils.isEmpty(mView.getContact())) {
            ToastUtils.a("请输入手机号");
            return false;
        }
        return true;
    }

    @Override
    public boolean isFeedBackSubmitting() {
        // getType() is the email field.
        if (TextUtils.isEmpty(mView.getType())) {
            ToastUtils.a("请输入电子邮箱");
            return false;
        }
        return true;
    }

    @Override
    public boolean isFeedBackUploaded() {
        // Same pattern as the two checks above; only the content field decides the result.
        if (TextUtils.isEmpty(mView.getContent())) {
            ToastUtils.a("请输入反馈内容");
            return false;
        }
        return true;
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void uploadFeedBackImage(String fileKey, File imageFile) {
        model.onNamedFile(fileKey, imageFile);
    }

    @Override
    public void showFeedBackImage(FeedBackImageBean bean) {
        // On failure the server message is dropped and a fixed upload-error text is used instead.
        if (TextUtils.equals(bean.getStatus(), "FBKI_00")) {
            mView.showImageResult(bean);
        } else {
            ToastUtils.a("图片上传错误，请稍后再试");
        }
    }

    @Override
    public void clearFeedBack() {
        // Opens the system picker for any image type. The picked image comes back through the
        // Activity's onActivityResult under request code 1001, not through this presenter; a
        // context that is not an Activity throws ClassCastException.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, 1001);
    }
}
