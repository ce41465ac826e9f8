/*
 * Lets the settings screen pick one picture, crop it and upload it as the avatar. chooseImage
 * opens the Album picker, and its result callback starts a Durban crop of the picked file. The
 * crop result comes back to the Activity, which is expected to hand the cropped File to
 * uploadAvatar. uploadAvatar stores the returned URL and asks the SettingView to redraw. The
 * activity passed to the constructor is held for the whole life of the presenter, because both
 * libraries need it to start their screens.
 */
package com.hf.gameApp.mvp.presenter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.mvp.view.SettingView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

/**
 * The avatar of the settings screen: one picture picked, cropped square (the crop answers request
 * 1001 of the screen) and uploaded.
 */
public class SettingPresenter extends BasePresenterImpl<SettingView> {
    private static final int CROP_REQUEST = 1001;
    private final Activity activity;

    public SettingPresenter(Activity activity, SettingView view) {
        super(view);
        this.activity = activity;
    }

    /**
     * The suppression covers the cast of the picker result to ArrayList<AlbumFile> inside the
     * callback.
     */
    @SuppressWarnings("unchecked")
    public void chooseImage() {
        // The picker allows the camera, shows three columns and lets at most one file be selected,
        // although it runs in multiple-choice mode.
        Album.image(activity)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .onResult(result -> {
                    ArrayList<AlbumFile> files = (ArrayList<AlbumFile>) result;
                    // If the user confirms with nothing selected, no crop is started and nothing
                    // else happens.
                    if (!files.isEmpty()) {
                        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                        Durban.with(activity)
                                .a(color)
                                .b(color)
                                .c(color)
                                .inputImagePaths(files.get(0).getPath())
                                .b(AppConstants.IMAGE_CROP_PATH)
                                .maxWidthHeight(300, 300)
                                .aspectRatio(1.0f, 1.0f)
                                .g(CROP_REQUEST)
                                .c();
                    }
                })
                .start();
    }

    /**
     * On success the URL is saved, a toast is shown and the view refreshes. On failure only the
     * server message is toasted, and the stored avatar is left as it was.
     */
    public void uploadAvatar(File file) {
        AvatarUpload.upload(file, new AvatarUpload.Done() {
            @Override
            public void onUploaded(String url) {
                // The new URL is written to preferences before refreshAvatar is called.
                SPUtils.getInstance().put("head_portrait", url);
                ToastUtils.showShort("头像修改成功");
                mView.refreshAvatar();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
