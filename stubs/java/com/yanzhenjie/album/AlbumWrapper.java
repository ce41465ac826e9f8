// Stand-in for yanzhenjie Album's picker request: options are taken and dropped; start() ends as a cancel.
package com.yanzhenjie.album;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.yanzhenjie.album.api.widget.Widget;

public class AlbumWrapper {

    private final Fragment mFragment;
    private Action mCancel;

    AlbumWrapper(Fragment fragment) {
        mFragment = fragment;
    }

    public AlbumWrapper multipleChoice() {
        return this;
    }

    public AlbumWrapper camera(boolean hasCamera) {
        return this;
    }

    public AlbumWrapper columnCount(int count) {
        return this;
    }

    public AlbumWrapper selectCount(int count) {
        return this;
    }

    public AlbumWrapper widget(Widget widget) {
        return this;
    }

    public AlbumWrapper requestCode(int requestCode) {
        return this;
    }

    public AlbumWrapper title(String title) {
        return this;
    }

    public AlbumWrapper toolBarColor(int color) {
        return this;
    }

    public AlbumWrapper statusBarColor(int color) {
        return this;
    }

    public AlbumWrapper navigationBarColor(int color) {
        return this;
    }

    public AlbumWrapper onResult(Action result) {
        return this;
    }

    public AlbumWrapper onCancel(Action cancel) {
        mCancel = cancel;
        return this;
    }

    /** Nothing can be picked: the cancel callback gets "". */
    @SuppressWarnings("unchecked")
    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCancel != null) {
                    mCancel.onAction("");
                }
            }
        });
    }

    /** Nothing can be picked: the fragment gets a cancelled result without data. */
    public void start(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mFragment != null && mFragment.isAdded()) {
                    mFragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                }
            }
        });
    }
}
