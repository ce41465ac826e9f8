/*
 * Sends JSON POST requests through one shared OkHttpClient with 15-second connect and read
 * timeouts, and reports results through a StringCallBack. onStartCallBack runs on the calling
 * thread before the request is queued. The network work runs on OkHttp's threads, and each outcome
 * goes through deliver, which posts to the main looper. There the callback gets success or error,
 * followed by finish.
 */
package com.yang.commonUtils.http;

import android.os.Handler;
import android.os.Looper;

import com.yang.commonUtils.http.callback.StringCallBack;
import com.yang.commonUtils.klog.KLog;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so callbacks can update views.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HttpUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Posts the JSON body asynchronously. A non-2xx answer or a failed call goes to
     * onErrorCallBack; the body of a 2xx answer goes to onSuccessCallBack.
     */
    public static void post(Object tag, int id, String url, JSONObject params, final StringCallBack callBack) {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(RequestBody.create(JSON, params == null ? "{}" : params.toString()))
                .build();
        KLog.i(TAG, "post " + id + " " + url);
        // Runs on the calling thread, before the request is enqueued.
        callBack.onStartCallBack();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text null rather than passing null
                // on.
                deliver(callBack, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read fully before the status check; for an error answer only
                    // code and message are reported, for example 404 Not Found.
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callBack, true, body);
                    } else {
                        deliver(callBack, false, response.code() + " " + response.message());
                    }
                } catch (IOException e) {
                    deliver(callBack, false, String.valueOf(e.getMessage()));
                } finally {
                    // Closing in finally frees the connection whether reading succeeded or threw.
                    response.close();
                }
            }
        });
    }

    /**
     * Success or error, then finish, run together in one main-thread runnable, so finish always
     * comes right after the result.
     */
    private static void deliver(final StringCallBack callBack, final boolean success, final String text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccessCallBack(text);
                } else {
                    callBack.onErrorCallBack(text);
                }
                callBack.onFinishCallBack();
            }
        });
    }
}
