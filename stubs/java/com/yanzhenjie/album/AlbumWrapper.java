// Stand-in for yanzhenjie Album's picker request: it opens the device's own image picker; the options are taken and dropped.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class AlbumWrapper {

    private final Context mContext;
    private final Fragment mFragment;
    private Action mResult;
    private Action mCancel;

    AlbumWrapper(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    /**
     * Only one image is ever returned, whatever this and selectCount ask; Album's picker lets
     * several be chosen.
     */
    public AlbumWrapper multipleChoice() {
        return this;
    }

    /**
     * No camera entry is offered here, whatever the argument.
     */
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
        mResult = result;
        return this;
    }

    public AlbumWrapper onCancel(Action cancel) {
        mCancel = cancel;
        return this;
    }

    /** Opens the picker; the picked image goes to onResult as a list of one AlbumFile, a cancel to onCancel (""). */
    @SuppressWarnings("unchecked")
    public void start() {
        PickFragment.pick(((FragmentActivity) mContext).getSupportFragmentManager(), new PickFragment.Picked() {
            @Override
            public void onPicked(String path) {
                if (path == null) {
                    if (mCancel != null) {
                        mCancel.onAction("");
                    }
                    return;
                }
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                ArrayList<AlbumFile> files = new ArrayList<>();
                files.add(file);
                if (mResult != null) {
                    mResult.onAction(files);
                }
            }
        });
    }

    /** Opens the picker; the fragment gets onActivityResult(requestCode, ...) with the path that Album.parseResult reads. */
    public void start(final int requestCode) {
        PickFragment.pick(mFragment.getChildFragmentManager(), new PickFragment.Picked() {
            @Override
            public void onPicked(String path) {
                if (path == null) {
                    mFragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                    return;
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                mFragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_LIST, paths));
            }
        });
    }
}
