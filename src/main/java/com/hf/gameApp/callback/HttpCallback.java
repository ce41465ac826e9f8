/*
 * Defines the callback contract for a typed request result.
 */
package com.hf.gameApp.callback;

/**
 * Callback of an OkGo request: onStart, then onSuccess or onFailure, then onFinish.
 */
public abstract class HttpCallback<T> {
    public abstract void onStart();

    public abstract void onSuccess(int code, T result);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    /**
     * Turns any error object into text with String.valueOf, so a null error reaches onFailure as
     * the text null. Subclasses can override this to keep the raw object.
     */
    public void onError(int code, Object error) {
        onFailure(code, String.valueOf(error));
    }
}
