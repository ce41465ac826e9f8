// Stand-in for yanzhenjie Album's Action: the picker's result/cancel callback.
package com.yanzhenjie.album;

public interface Action<T> {

    void onAction(T result);
}
