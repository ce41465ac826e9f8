// Stand-in for OkGo's Request (com.lzy.okgo.request.base): sends over OkHttp3 and calls the Callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        // Only urlParamsMap is copied here, while OkGo's params(HttpParams) also takes the file
        // parts of the HttpParams.
        if (httpParams != null) {
            params.putAll(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        OkGo.getDelivery().post(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (RuntimeException e) {
                callback.onError(Response.<T>error(e, -1));
                callback.onFinish();
                return;
            }
            OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, Response.<T>error(e, -1));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    int code = response.code();
                    try {
                        // OkGo also treats 404 and 5xx as failures, but it passes its own
                        // HttpException. Here the error is a plain IOException, so code that
                        // checks the exception type sees a different class.
                        if (code == 404 || code >= 500) {
                            deliver(callback, Response.<T>error(
                                    new IOException("network error, code " + code), code));
                            return;
                        }
                        deliver(callback, Response.success(callback.convertResponse(response), code));
                    } catch (Throwable e) {
                        deliver(callback, Response.<T>error(e, code));
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getDelivery().post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
