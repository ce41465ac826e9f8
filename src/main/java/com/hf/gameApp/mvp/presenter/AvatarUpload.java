/*
 * Reads an image file whole, Base64-encodes it and posts it as avatar through ApiRequest; the
 * caller learns the outcome only through Done. If the file cannot be read, onFailed runs at once
 * on the calling thread and no request is sent. Otherwise onUploaded or onFailed follows from the
 * server's answer.
 */
package com.hf.gameApp.mvp.presenter;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads an avatar picture of the logged-in user; the answer holds the URL of the new avatar.
 */
final class AvatarUpload {
    private static final String UPLOAD_URL = ApiUrls.baseUrl + "mine/cua";
    private static final String UPLOADED = "UFAF_00";

    interface Done {
        void onUploaded(String url);

        void onFailed(String msg);
    }

    private AvatarUpload() {
    }

    static void upload(File file, final Done done) {
        String picture;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the file in 8 KB chunks until read signals the end of the stream, so the
            // whole file is held in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP keeps the text on one line. Base64 grows the data by a third, so a
            // 3,000-byte file becomes 4,000 characters.
            picture = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            done.onFailed("读取图片失败");
            return;
        }
        ApiRequest.post(UPLOAD_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // Only the success status yields the data field as the new URL; any other status
                // passes on the server message.
                if (UPLOADED.equals(LoginPresenter.text(answer, "status"))) {
                    done.onUploaded(LoginPresenter.text(answer, "data"));
                } else {
                    done.onFailed(LoginPresenter.text(answer, "msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                done.onFailed("网络连接不可用");
            }
        }, "avatar", picture);
    }
}
