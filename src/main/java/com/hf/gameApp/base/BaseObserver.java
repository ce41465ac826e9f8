/*
 * Adapts an RxJava Observer to a three-way callback. Each emitted value goes to onSuccess, and
 * errors are sorted by type into netWorkError or dataError. Subscription and completion are
 * ignored.
 */
package com.hf.gameApp.base;

import android.accounts.NetworkErrorException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one api call: a parsed body goes to onSuccess, a failed connection to netWorkError,
 * any other failure (HTTP status, unparsable body) to dataError.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            // IOException covers failed connections and timeouts, since SocketTimeoutException
            // extends it, and these go to netWorkError.
            if (e instanceof IOException) {
                netWorkError(e);
            } else {
                dataError(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void netWorkError(Throwable e) throws NetworkErrorException;

    public abstract void dataError(Throwable e) throws Exception;
}
