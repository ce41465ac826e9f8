/*
 * Wraps the WeChat open SDK for login. One shared instance holds an IWXAPI that createWXInstance
 * must set before setHandleIntent or wxLogin can use it, and release clears it again. wxLogin asks
 * the installed WeChat client for an authorization. The code that comes back is exchanged through
 * getInfor for an access token and openid, which getUserMesg then sends to fetch the profile; both
 * HTTP calls go through OkGo, tagged with this instance, and report only to the caller's
 * StringCallback.
 */
package com.hf.gameApp.tools;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.commonUtils.ToastUtils;

public class WXLoginUtils {
	private final String TAG = "WXLoginUtils";

	private IWXAPI wxApi;

	private static WXLoginUtils wxLoginUtils;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static WXLoginUtils getInstance() {
		if (wxLoginUtils == null) {
			wxLoginUtils = new WXLoginUtils();
		}
		return wxLoginUtils;
	}

	private WXLoginUtils() {

	}

	/** 创建WX实例 */
	public void createWXInstance(Context context, boolean isRegister) {
		// 初始化API
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", isRegister);
		// 将应用的appkey注册到微信
		wxApi.registerApp("YOUR_WX_APP_ID");
	}

	/** 处理微信回调Intent */
	public void setHandleIntent(Activity activity, IWXAPIEventHandler listener) {
		try {
			// If createWXInstance has not run, or release has cleared wxApi, this throws; the
			// catch swallows that along with any SDK error, so the listener simply gets no
			// callback.
			wxApi.handleIntent(activity.getIntent(), listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 释放WX实例 */
	public void release() {
		wxApi = null;
	}

	/** 微信登录 */
	public boolean wxLogin() {
		// Returns true only when a request was handed to WeChat; false means wxApi was null or the
		// client is not installed, and only the second case shows a toast.
		boolean isRequestWXModleRequestSuccess = false;
		if (wxApi != null) {
			if (!wxApi.isWXAppInstalled()) {
				ToastUtils.showLongToast("您还未安装微信客户端");
			} else {
				final SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				// 用与区别用户登录
				req.state = "diandi_wx_login";
				wxApi.sendReq(req);
				isRequestWXModleRequestSuccess = true;
			}
		}
		return isRequestWXModleRequestSuccess;
	}

	private String getOpenIds = "https://api.weixin.qq.com/sns/oauth2/access_token";
	private String path = "https://api.weixin.qq.com/sns/userinfo";

	/** 用code获取access_token和openid */
	public void getInfor(String code, StringCallback callback) {
		// Swaps the authorization code from wxLogin for a token; the raw response string goes to
		// the callback unparsed.
		GetRequest getRequest = OkGo.get(getOpenIds).tag(this);
		getRequest.params("grant_type", "authorization_code");
		getRequest.params("appid", "YOUR_WX_APP_ID");
		getRequest.params("secret", "YOUR_WX_APP_SECRET");
		getRequest.params("code", code);
		getRequest.execute(callback);
	}

	/** 获取个人信息 */
	public void getUserMesg(String Access_token, String OpenID,
			StringCallback callback) {
		// Needs the access token and openid taken from the getInfor response.
		GetRequest getRequest = OkGo.get(path).tag(this);
		getRequest.params("access_token", Access_token);
		getRequest.params("openid", OpenID);
		getRequest.execute(callback);
	}
}
