// Stand-in for the QQ SDK's IUiListener (obfuscated com.tencent.tauth.b): a(Object) onComplete, a(d) onError, a() onCancel.
package com.tencent.tauth;

public interface b extends IUiListener {
    void a(Object response);

    void a(d error);

    void a();

    @Override
    default void onComplete(Object response) {
        a(response);
    }

    @Override
    default void onError(UiError error) {
        a(new d(error.errorCode, error.errorMessage, error.errorDetail));
    }

    @Override
    default void onCancel() {
        a();
    }
}
