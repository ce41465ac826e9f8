/*
 * Sends the app's HTTP calls through OkGo and adapts OkGo's StringCallback events to the app's
 * HttpCallback. The three JSON POST helpers build the body from a Map, a raw string or a ready
 * JSONObject, and echo the caller's request code back in onSuccess and onError, so one callback
 * can tell several requests apart. The GET and form POST helpers always pass 0 instead. Every
 * request is tagged with the single shared instance, so all of them carry the same OkGo tag.
 */
package com.hf.gameApp.tools.okgo;

import com.hf.gameApp.callback.HttpCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yang.commonUtils.klog.KLog;

import java.util.Map;

import org.json.JSONObject;

public class OkGoUtils {

	private static volatile OkGoUtils httpOkUtils = null;

	private OkGoUtils() {
		// 默认构造方法
	}

	/**
	 * Takes the class lock on every call, so concurrent first calls create only one instance; the
	 * volatile field publishes the created object to other threads.
	 */
	public static OkGoUtils getInstance() {
		synchronized (OkGoUtils.class) {
			if (httpOkUtils == null) {
				httpOkUtils = new OkGoUtils();
			}
		}
		return httpOkUtils;
	}

	/** 异步map请求 */
	public void asynHttpByMap(String url, Map values, int code,
			final HttpCallback callBack) {

		PostRequest postRequest = OkGo.post(url)
				.tag(this);
		// The map's entries become the body's top-level keys, so a map holding uid=7 is sent as
		// {"uid":7}.
		JSONObject jsonObject = new JSONObject(values);

		((PostRequest) postRequest.upJson(jsonObject))
				.execute(new StringCallback() {

					@Override

					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						callBack.onStart();
					}

					@Override
					public void onSuccess(Response<String> response) {

						// Only the body string reaches the caller, tagged with the request code;
						// the HTTP status and headers are dropped.
						callBack.onSuccess(code, response.body()
								.toString());
					}

					@Override
					public void uploadProgress(Progress progress) {
						super.uploadProgress(progress);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// The failure is reported as a fixed message, so callers learn the request
						// code but not the cause.
						callBack.onError(code, "请求失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						callBack.onFinish();
					}
				});
	}

	/** 请求字符串 */
	public void asynHttpByString(String url, String values, int code,
			final HttpCallback callBack) {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(values);
		} catch (Exception e) {
			// 解析失败时上传null
		}
		PostRequest postRequest = OkGo.post(url)
				.tag(this);

		((PostRequest) postRequest.upJson(jsonObject))
				.execute(new StringCallback() {

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						callBack.onStart();
					}

					@Override
					public void onSuccess(Response<String> response) {

						// Same adaptation as asynHttpByMap; only the way the body is built
						// differs.
						callBack.onSuccess(code, response.body()
								.toString());
					}

					@Override
					public void uploadProgress(Progress progress) {
						super.uploadProgress(progress);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						callBack.onError(code, "请求失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						callBack.onFinish();
					}
				});
	}

	/** 异步json请求 */
	public void asynHttpByJSON(String url, JSONObject jsonObject, int code,
			final HttpCallback callBack) {

		PostRequest postRequest = OkGo.post(url)
				.tag(this);

		((PostRequest) postRequest.upJson(jsonObject))
				.execute(new StringCallback() {

					@Override
					public void onSuccess(Response<String> response) {

						callBack.onSuccess(code, response.body()
								.toString());
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						callBack.onStart();
					}

					@Override
					public void uploadProgress(Progress progress) {
						super.uploadProgress(progress);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// This JSON variant also logs the failure before it reports it.
						KLog.e("请求失败");
						callBack.onError(code, "请求失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						callBack.onFinish();
					}
				});
	}

	/** 异步get网络请求 */
	public void asynGet(String url, final HttpCallback callBack) {
		GetRequest getRequest = OkGo.get(url)
				.tag(this);
		getRequest.execute(new StringCallback() {

			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				callBack.onStart();
			}

			@Override
			public void onSuccess(Response<String> response) {
				// Unlike the POST helpers, this passes the whole OkGo Response object with code 0,
				// on success and on error alike.
				callBack.onSuccess(0, response);
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				callBack.onError(0, response);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				callBack.onFinish();
			}
		});
	}

	/** 异步从网络下载文件 */
	public void asynGetDownloadFile(String url,
			final FileCallback callback) {

		GetRequest getRequest = OkGo.get(url)
				.tag(this);
		// The caller's FileCallback receives OkGo's events directly, with no HttpCallback in
		// between.
		getRequest.execute(callback);

	}

	/** 异步post网络请求 */
	public void asynPostByHttpParams(String url, HttpParams params,
			final HttpCallback callBack) {

		// params sends the HttpParams as form fields rather than as a JSON body.
		PostRequest postRequest = OkGo.post(url)
				.tag(this);

		((PostRequest) postRequest.params(params))
				.execute(new StringCallback() {

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						callBack.onStart();
					}

					@Override
					public void onSuccess(Response<String> response) {
						callBack.onSuccess(0, response.body()
								.toString());
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// Here the error text comes from the exception's toString rather than from
						// a fixed message.
						callBack.onError(0, response.getException()
								.toString());
					}

					@Override
					public void onFinish() {
						super.onFinish();

						callBack.onFinish();
					}
				});
	}

}
