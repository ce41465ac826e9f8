/*
 * Umeng share listener that passes a success, failure or cancel message to ToastUtils.a and does
 * nothing when sharing starts.
 */
package com.hf.gameApp.widget.umeng;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 分享结果提示
 */
public class CustomShareListener implements UMShareListener {
    /**
     * Held weakly, so the listener never keeps the activity alive. Once the activity is collected,
     * every result is ignored.
     */
    private WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (mActivity.get() != null) {
            ToastUtils.a("分享成功");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (mActivity.get() != null) {
            ToastUtils.a("分享失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (mActivity.get() != null) {
            ToastUtils.a("分享取消");
        }
    }
}
