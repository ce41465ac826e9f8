// Stand-in for OkGo's OkGo (obfuscated com.c.a.a_2): holds the OkHttpClient the download tasks use.
package com.c.a;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private Application context;
    private OkHttpClient okHttpClient;
    private com.c.a.b.b cacheMode = com.c.a.b.b.NO_CACHE;
    private long cacheTime = -1L;
    /**
     * This stub only stores the cache mode, cache time and retry count and never passes them to a
     * request, unlike OkGo, which gives them to each request as defaults.
     */
    private int retryCount = 3;

    private a_2() {
    }

    // getInstance
    public static a_2 a() {
        return INSTANCE;
    }

    // get(url)
    public static <T> com.c.a.k.a_2<T> a(String url) {
        return new com.c.a.k.a_2<T>(url);
    }

    // init
    public a_2 a(Application application) {
        this.context = application;
        return this;
    }

    // setOkHttpClient
    public a_2 a(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    // setCacheMode
    public a_2 a(com.c.a.b.b cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    // setCacheTime
    public a_2 a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    // setRetryCount
    public a_2 a(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
