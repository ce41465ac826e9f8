// Stand-in for yanzhenjie Durban (image crop): there is no crop screen here; start() hands the input paths back as the result.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class Durban {

    static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";

    private final Activity mActivity;
    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mRequestCode;

    private Durban(Activity activity) {
        mActivity = activity;
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
        return list == null ? new ArrayList<String>() : list;
    }

    public Durban inputImagePaths(String... paths) {
        mPaths.addAll(Arrays.asList(paths));
        return this;
    }

    /**
     * These are ignored because the result paths are the input files unchanged, so no size limit
     * or aspect ratio is applied as Durban's crop would.
     */
    public Durban maxWidthHeight(int width, int height) {
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        return this;
    }

    public Durban controller(Controller controller) {
        return this;
    }

    /** toolBarColor */
    public Durban a(int color) {
        return this;
    }

    /** statusBarColor */
    public Durban b(int color) {
        return this;
    }

    /** outputDirectory */
    public Durban b(String directory) {
        return this;
    }

    /** navigationBarColor */
    public Durban c(int color) {
        return this;
    }

    /** gesture */
    public Durban d(int gesture) {
        return this;
    }

    /** compressFormat */
    public Durban e(int format) {
        return this;
    }

    /** compressQuality */
    public Durban f(int quality) {
        return this;
    }

    /** requestCode */
    public Durban g(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** start */
    public void c() {
        deliver(mActivity, mRequestCode, mPaths);
    }

    /** Posts onActivityResult(requestCode, RESULT_OK, paths) to the activity or support fragment. */
    static void deliver(final Object host, final int requestCode, ArrayList<String> paths) {
        final Intent data = new Intent().putStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST, new ArrayList<>(paths));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (host instanceof Fragment) {
                    ((Fragment) host).onActivityResult(requestCode, Activity.RESULT_OK, data);
                    return;
                }
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(host, requestCode, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
