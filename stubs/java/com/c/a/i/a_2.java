// Stand-in for OkGo's HttpLoggingInterceptor (obfuscated com.c.a.i.a_2): logs requests through java.util.logging.
package com.c.a.i;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 implements Interceptor {
    // Level
    public enum a_3 {
        /**
         * OkGo's Level also has BASIC and HEADERS; this stub logs the same for any level but NONE.
         */
        NONE, BODY
    }

    private final Logger logger;
    private volatile a_3 printLevel = a_3.NONE;
    private Level colorLevel = Level.INFO;

    public a_2(String tag) {
        logger = Logger.getLogger(tag);
    }

    // setPrintLevel
    public void a(a_3 level) {
        this.printLevel = level;
    }

    // setColorLevel
    public void a(Level level) {
        this.colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == a_3.NONE) {
            return chain.proceed(request);
        }
        // The request body is never logged, while OkGo logs a plain-text request body at BODY.
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder log = new StringBuilder("<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + " (" + ms + "ms)\n" + response.headers());
        MediaType type = response.body() != null ? response.body().contentType() : null;
        if (type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("html"))) {
            log.append("\n").append(response.peekBody(1024 * 1024).string());
        }
        logger.log(colorLevel, log.toString());
        return response;
    }
}
