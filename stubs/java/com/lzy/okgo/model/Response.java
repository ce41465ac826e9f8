// Stand-in for OkGo's Response (com.lzy.okgo.model): the converted body or the failure.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<T>(body, null, code);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<T>(null, exception, code);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public int code() {
        return code;
    }
}
