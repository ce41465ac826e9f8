/*
 * Hosts a web page in an X5 web view. The page URL is the about address with the session id, imei
 * and channel added as query parameters. Page script can call into the app through an H5Bridge
 * registered under the name "android". Page status 1 is shown from initView until the web view
 * reports the page finished, then status 0.
 */
package com.hf.gameApp.ui.webview;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.e;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * 我的任务
 */
public class TaskWebActivity extends BaseActivity {

    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusLinearLayout;
    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_task_web);
        //设置透明色
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusLinearLayout);
        showPageStatus(1);
        // 为h5增加与android交互的js桥
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<TaskWebActivity>(this)), "android");
        String urlAboutStr = ApiUrls.aboutUrl + "?sid=" + GlobalConfig.SESSION_ID + "&imei=" + GlobalConfig.imei + "&channelId=" + GlobalConfig.channel;
        mX5WebView.loadUrl(urlAboutStr);
        // onPageFinished is the only place that moves the page status from 1 back to 0.
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showPageStatus(0);
            }
        });
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after destroy, so the web view is torn down at most once. Its child
        // views are removed before destroy.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }
}
