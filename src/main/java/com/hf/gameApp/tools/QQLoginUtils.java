/*
 * Wraps the QQ SDK for login, logout, token and open-id setup, user-info requests and forwarding
 * activity results, all through one lazily created instance. createQQInstance must run first.
 * Until then qqLogin returns false, and setOpenId, setAccessToken, getInfo and qqLogout silently
 * do nothing while mTencent is null.
 */
package com.hf.gameApp.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.yang.commonUtils.klog.KLog;

public class QQLoginUtils {
    public static final int LOGIN = 2;
public static final int GET_INFOE = 1;
    private Tencent mTencent;
    private UserInfo userInfo;
    private final String TAG = "QQLoginUtils";
    private static QQLoginUtils qqLoginUtils;
    private QQLoginUtils() {
    }

    public static QQLoginUtils getInstance() {
        if (qqLoginUtils == null) {
            qqLoginUtils = new QQLoginUtils();
        }
        return qqLoginUtils;
    }
    public void createQQInstance(Context context){
        //初始化Tencent 对象
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * qq登录，scope 为应用需要访问的用户数据接口范围
     *
     * @param listener 登录回调
     * @return true 已发起登录, false 未发起登录
     */
    public boolean qqLogin(Activity activity,IUiListener listener) {
        if (null==mTencent){
            KLog.e(TAG,"mTencent == null");
            return false;
        }else {
            //初始化Tencent 对象
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
            // Login starts with scope "all" only when no valid session exists; with a valid
            // session nothing is started and false is returned.
            if (!mTencent.isSessionValid()) {
                mTencent.login(activity,"all", listener);
                return true;
            } else {
                KLog.e(TAG,"isSessionValid ==  "+mTencent.isSessionValid());
                return false;
            }
        }

    }
    /**
     * qq退出登录
     */
    public void qqLogout(Activity activity){
        if (mTencent != null) {
            mTencent.logout(activity);
        }

    }


    /**
     * @功能描述 登录授权成功的时候需要设置。
     */

    public void setOpenId(String str) {
        if (null != mTencent) {
            mTencent.setOpenId(str);
        }
    }

    /**
     * @功能描述 登录授权的时候需要用到。
     * @参数 @param token	访问凭证
     * @参数 @param expires	凭证的失效时间
     */
    public void setAccessToken(String token, String expires) {
        if (mTencent != null) {
            mTencent.setAccessToken(token, expires);
        }
    }

    /**
     * 获取用户的消息
     */
    public void getInfo(String accessToken, final String openId,IRequestListener listener) {
        // The token, app key and open id are appended as query parameters, and the log line below
        // prints only the base URL, so the token is not logged.
        String url = "https://graph.qq.com/user/get_user_info?" + "access_token=" + accessToken + "&oauth_consumer_key=" + "YOUR_QQ_APP_ID" + "&openid=" + openId;
        KLog.i(TAG,"获取个人信息 url    "+"https://graph.qq.com/user/get_user_info");

        if (null != mTencent) {
            mTencent.request(url, null, "GET", listener, null);

        }
    }

    public void setActivityResult(int requestCode, int resultCode, Intent intent, IUiListener listener) {

        // Uses the static SDK method, so it does not depend on mTencent being set.
        Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
    }
}
