// Stand-in for yanzhenjie Durban under the obfuscated name a_2: like Durban, start hands the input paths back as the result.
package com.yanzhenjie.durban;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class a_2 {

    private final Fragment mFragment;
    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mRequestCode;

    private a_2(Fragment fragment) {
        mFragment = fragment;
    }

    /** with */
    public static a_2 a(Fragment fragment) {
        return new a_2(fragment);
    }

    /** parseResult */
    public static ArrayList<String> a(Intent data) {
        return Durban.parseResult(data);
    }

    /** inputImagePaths */
    public a_2 a(ArrayList<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    /** outputDirectory */
    public a_2 a(String directory) {
        return this;
    }

    /** maxWidthHeight */
    public a_2 a(int width, int height) {
        // This is ignored because the result paths are the input files unchanged, so no size limit
        // is applied as Durban's crop would.
        return this;
    }

    /** aspectRatio */
    public a_2 a(float x, float y) {
        return this;
    }

    /** controller */
    public a_2 a(Controller controller) {
        return this;
    }

    /** toolBarColor */
    public a_2 a(int color) {
        return this;
    }

    /** statusBarColor */
    public a_2 b(int color) {
        return this;
    }

    /** navigationBarColor */
    public a_2 c(int color) {
        return this;
    }

    /** gesture */
    public a_2 d(int gesture) {
        return this;
    }

    /** compressFormat */
    public a_2 e(int format) {
        return this;
    }

    /** compressQuality */
    public a_2 f(int quality) {
        return this;
    }

    /** requestCode */
    public a_2 g(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** start */
    public void b() {
        Durban.deliver(mFragment, mRequestCode, mPaths);
    }
}
