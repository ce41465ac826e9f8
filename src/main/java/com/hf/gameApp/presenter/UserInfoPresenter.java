/*
 * Edits the user's profile. loadEditInformation, uploadAvatar and saveInformation forward to a
 * UserInfoModel built with this presenter, and each show… method checks its bean's status against
 * its own constant. A new avatar starts in clearEditInformation, which opens an image picker and
 * passes the first chosen path to cropImage for a square crop. Both the picker and the crop are
 * built from the stored context, which must be an Activity for the crop step.
 */
package com.hf.gameApp.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.EditInformationBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.EditInformationPresenter;
import com.hf.gameApp.data.remote.UserInfoModel;
import com.hf.gameApp.view.EditInformationView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

public class UserInfoPresenter extends BasePresenterImpl<EditInformationView> implements EditInformationPresenter {
    private UserInfoModel model;

    /**
     * Used to read colors for the picker and crop screens and, cast to Activity, to start the
     * crop; any other Context type throws ClassCastException in cropImage.
     */
    private Context context;

    private static final String STATUS_USER_INFO_OK = "YHCXYH_000";
    private static final String STATUS_AVATAR_OK = "UFAF_00";
    private static final String STATUS_PARAM_OK = "YHPAR_00";

    public UserInfoPresenter(Context context) {
        model = new UserInfoModel(this);

        this.context = context;
    }

    @Override
    public void loadEditInformation() {
        model.onStart();
    }

    @Override
    public void showEditInformation(EditInformationBean bean) {
        if (TextUtils.equals(STATUS_USER_INFO_OK, bean.getStatus())) {
            mView.showInformation(bean.getData());
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    /**
     * Network and data errors are ignored: no prompt and no view change.
     */
    @Override
    public void netWorkError(Throwable e) {
    }

    @Override
    public void dataError(Throwable e) {

    }

    @Override
    public void uploadAvatar(File file) {
        model.onFile(file);
    }

    @Override
    public void showEditInformationParam(GeneralThreeParamBean bean) {
        if (TextUtils.equals(bean.getStatus(), STATUS_AVATAR_OK)) {
            // On STATUS_AVATAR_OK, bean.getData() is passed to SPUtils.a().a under the key
            // "head_portrait", before the success prompt and showSaving.
            SPUtils.a()
                    .a("head_portrait", bean.getData());
            ToastUtils.a("头像修改成功");
            mView.showSaving();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void clearEditInformation() {
        // multipleChoice combined with selectCount(1) caps the pick at one image. The camera entry
        // is on, the grid has three columns, and the status bar, toolbar and both check selectors
        // use colorPrimary with white buttons.
        Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .widget(Widget.newDarkBuilder(context)
                        .statusBarColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color.colorPrimary))
                        .toolBarColor(ContextCompat.getColor(
                                context,
                                R.color.colorPrimary))
                        .mediaItemCheckSelector(Color.WHITE, ContextCompat.getColor(
                                context,
                                R.color.colorPrimary))
                        .bucketItemCheckSelector(Color.WHITE, ContextCompat.getColor(
                                context,
                                R.color.colorPrimary))
                        .buttonStyle(Widget.ButtonStyle.newLightBuilder(context)
                                .setButtonSelector(Color.WHITE, Color.WHITE)
                                .build())
                        .build())
                .onResult(new Action() {
                    @Override
                    public void onAction(@NonNull Object result) {
                        // The result is cast to ArrayList<AlbumFile>; an empty list is ignored,
                        // and otherwise only the first file's path is cropped.
                        ArrayList<AlbumFile> listBeans = (ArrayList<AlbumFile>) result;
                        if (listBeans.size() != 0) {
                            cropImage(listBeans.get(0).getPath());
                        }
                    }
                })
                .onCancel(new Action() {
                    // Cancelling the picker does nothing.
                    @Override
                    public void onAction(@NonNull Object result) {
                    }
                })
                .start();
    }

    @Override
    public void saveInformation(String userId, String nickName, String info, int type) {
        model.onDetailed(userId, nickName, info, type);
    }

    @Override
    public void showEditInformationResult(GeneralThreeParamBean bean) {
        // Success depends on STATUS_PARAM_OK; any other status passes the message to ToastUtils.a.
        if (TextUtils.equals(STATUS_PARAM_OK, bean.getStatus())) {
            mView.onSaveSuccess();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    /**
     * Gives the crop screen colorPrimary three times, the single path as input and
     * GlobalConfig.LAST_MESSAGE as destDirectory. maxWidthHeight(300, 300) with aspectRatio(1.0f,
     * 1.0f) asks for a square result no larger than 300 by 300.
     */
    private void cropImage(String path) {
        String destDirectory = GlobalConfig.LAST_MESSAGE;
        Durban.with((Activity) context)
                .b(ContextCompat.getColor(context, R.color.colorPrimary))
                .a(ContextCompat.getColor(context, R.color.colorPrimary))
                .c(ContextCompat.getColor(context, R.color.colorPrimary))
                .inputImagePaths(new String[]{path})
                .b(destDirectory)
                .maxWidthHeight(300, 300)
                .aspectRatio(1.0f, 1.0f)
                .e(0)
                .f(90)
                .d(3)
                .controller(Controller.a()
                        .a(false)
                        .b(true)
                        .c(true)
                        .d(true)
                        .e(true)
                        .a())
                .g(1001)
                .c();
    }
}
