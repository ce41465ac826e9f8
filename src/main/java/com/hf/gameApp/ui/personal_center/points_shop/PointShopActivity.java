/*
 * Shows a web page in an X5WebView, passing the session id, IMEI and channel as query parameters,
 * with a JavaScript bridge attached. The page status is set to 1 before loading and switched to 0
 * when the page finishes, and the web view is torn down before the activity is destroyed.
 */
package com.hf.gameApp.ui.personal_center.points_shop;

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

public class PointShopActivity extends BaseActivity {
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusLinearLayout;
    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;
    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_shop);
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusLinearLayout);
        showPageStatus(1);

        // The bridge is exposed to page scripts under the name "android" and holds the activity
        // only through a WeakReference, so the bridge alone does not keep the activity reachable.
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(PointShopActivity.this)), "android");
        String url = ApiUrls.aboutUrl + "?sid=" + GlobalConfig.SESSION_ID + "&imei=" + GlobalConfig.imei + "&channelId=" + GlobalConfig.channel;
        mX5WebView.loadUrl(url);
        // The client is attached after loadUrl; its onPageFinished is the only place that moves
        // the status from 1 to 0.
        mX5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showPageStatus(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view is emptied and destroyed before super.onDestroy, and the field is nulled so
        // this null check skips a second teardown.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }
}
