// Part of the yanzhenjie Album stand-in: a fragment without a view that starts the device's image picker
// (ACTION_GET_CONTENT, image/*) and hands on the picked image as a file path.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickFragment extends Fragment {

    interface Picked {
        /** The picked image's file path, or null when the user cancelled. */
        void onPicked(String path);
    }

    private static final int REQUEST_PICK = 1;

    private Picked mPicked;

    static void pick(FragmentManager manager, Picked picked) {
        PickFragment fragment = new PickFragment();
        fragment.mPicked = picked;
        manager.beginTransaction().add(fragment, "album_pick").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            path = pathOf(data.getData());
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mPicked != null) {
            mPicked.onPicked(path);
        }
    }

    /** A file Uri's path; a content Uri is copied into the cache first. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getContext().getCacheDir(), "album");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
