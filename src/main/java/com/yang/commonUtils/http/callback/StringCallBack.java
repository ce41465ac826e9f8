/*
 * Receives the stages of one HTTP request, with the result as a plain string: a response body or
 * an error text.
 */
package com.yang.commonUtils.http.callback;

/**
 * Callbacks of one request, all on the main thread: start, then success or error, then finish.
 */
public interface StringCallBack {

    void onStartCallBack();

    void onSuccessCallBack(String result);

    void onErrorCallBack(String error);

    void onFinishCallBack();
}
