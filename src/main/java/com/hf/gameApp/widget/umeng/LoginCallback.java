/*
 * Implemented by callers of ThirdLogin.login. On success they receive the user info map; on
 * failure they receive no details.
 */
package com.hf.gameApp.widget.umeng;

import java.util.Map;

/**
 * 第三方登录回调：授权各阶段，以及拿到的用户信息（uid、name、iconurl）
 */
public interface LoginCallback {
    void onSucceed(Map<String, String> userInfo);

    void onFailed();

    void onAuthStart();

    void onAuthComplete();

    void onAuthFailed();

    void onAuthCancel();
}
