/*
 * Supplies one process-wide HTTP stack for the app-store host. getInstance creates the object on
 * first use, and the constructor builds an OkHttpClient with a response-rewriting interceptor.
 * getRetrofit later wraps that shared client with ApiUrls.appBaseUrl into a single n. Every
 * response passes through the interceptor, which reads the full body and passes on a copy with
 * replaced cache headers.
 */
package com.hf.gameApp.api;

import b.n;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppV2ApiClient {
    private OkHttpClient okHttpClient;
    private n retrofit;


    /**
     * The holder class loads only on the first getInstance call, and the JVM initialises it
     * exactly once, so the instance is created lazily without explicit locking.
     */
    private static class SingletonHolder {
        private static final AppV2ApiClient INSTANCE = new AppV2ApiClient();
    }

    public static AppV2ApiClient getInstance() {
        return AppV2ApiClient.SingletonHolder.INSTANCE;
    }

    private AppV2ApiClient() {
        // The same interceptor is registered both as an application and as a network interceptor,
        // so it runs twice per call: once on the raw network response and once on the final one.
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    // Buffers the response body and rewrites the cache headers
    private static final Interceptor loggingInterceptor = chain -> {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        MediaType mediaType = response.body().contentType();
        // Reading the bytes consumes the original body, which is why a new body with the same
        // bytes and media type is attached before returning.
        byte[] bytes = response.body().bytes();
        String content = new String(bytes);

        String log = "request: " + request.toString() + "\n" +
                String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                        response.request().url(), (t2 - t1) / 1e6d, response.headers())
                + "\nresponse: " + content;

        return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, only-if-cached, max-stale= 0")
                .body(ResponseBody.create(mediaType, bytes))
                .build();
    };

    public n getRetrofit() {
        // Built only on the first call, using the appBaseUrl value current at that moment; later
        // changes to ApiUrls do not reach the n already stored.
        if (retrofit == null) {
            synchronized (AppV2ApiClient.class) {
                if (retrofit == null) {
                    retrofit = new n.a_2()
                            .a(ApiUrls.appBaseUrl)
                            .a(b.a.a.h.a())
                            .a(b.b.a.a_2.a(new com.google.a.g().g().j()))
                            .a(okHttpClient)
                            .a();
                }
            }
        }
        return retrofit;
    }
}
