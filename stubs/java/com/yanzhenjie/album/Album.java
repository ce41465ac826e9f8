// Stand-in for yanzhenjie Album's entry point: a pick opens the device's own image picker (AlbumWrapper).
package com.yanzhenjie.album;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public final class Album {

    static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";

    private Album() {
    }

    public static AlbumWrapper image(Context context) {
        return new AlbumWrapper(context, null);
    }

    public static AlbumWrapper album(Fragment fragment) {
        return new AlbumWrapper(fragment.getContext(), fragment);
    }

    /** The picked paths of a result intent (empty when none). */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
        return list == null ? new ArrayList<String>() : list;
    }
}
