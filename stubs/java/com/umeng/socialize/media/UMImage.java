// Stand-in for Umeng's UMImage (com.umeng.socialize.media).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * The arguments are ignored; nothing is loaded.
     */
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
