/*
 * Customer-service screen that shows a help page in an X5WebView, offers a way into the feedback
 * form, and opens a chat with a support number fetched by CustomerServicePresenter. initEngines
 * asks the presenter for the number and loads the page. The number arrives later through
 * setQqNumber and is kept in qqNumber. A tap on the chat icon uses that number if it is present
 * and otherwise asks for it again. onDestroy empties and detaches the web view before destroying
 * it.
 */
package com.hf.gameApp.ui.mine.customer_service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.config.UrlConfig;
import com.hf.gameApp.mvp.presenter.CustomerServicePresenter;
import com.hf.gameApp.mvp.view.CustomerServiceView;
import com.hf.gameApp.utils.X5WebView;

import java.util.List;

public class CustomerServiceActivity extends BaseActivity implements CustomerServiceView {



    @BindView(R.id.wb_my_customer)
    X5WebView mWebView;
    /**
     * Built once by appending "questionInfo" to UrlConfig.H5_BASE_URL.
     */
    private final String questionUrl = UrlConfig.H5_BASE_URL + "questionInfo";
    /**
     * Starts empty rather than null, so TextUtils.isEmpty in toQQService treats "not loaded yet"
     * and "loaded empty" the same way.
     */
    private String qqNumber = "";

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_service);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEngines() {
        super.initEngines();
        //获取qq号码
        ((CustomerServicePresenter) mPresenter).loadQqNumber();
        //加载H5
        mWebView.loadUrl(questionUrl);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    protected CustomerServicePresenter newPresenter() {
        return new CustomerServicePresenter(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.feedback)
    public void toFeedback() {
        ActivityUtils.startActivity(FeedBackActivity.class);
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void setQqNumber(String qqNumber) {
        // May be set to an empty value, in which case the next tap in toQQService requests the
        // number again.
        this.qqNumber = qqNumber;
    }

    @OnClick(R.id.img_service_qq)
    public void toQQService() {
        // While the number is missing, a tap only triggers another load, so the user must tap
        // again after setQqNumber has run.
        if (!TextUtils.isEmpty(qqNumber)) {
            if (isQqInstalled(this)) {
                // The number becomes the uin query parameter of the chat URI, which is then opened
                // with ACTION_VIEW.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                // Without a matching package the URI is not opened, and the install prompt is
                // passed to t.a instead.
                t.a("请安装qq客户端");
            }

        } else {
            ((CustomerServicePresenter) mPresenter).loadQqNumber();
        }
    }

    /**
     * Walks every installed package and returns true at the first name equal, ignoring case, to
     * either of the two client package names; a null list or no match returns false.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 requests only basic PackageInfo, which is enough because only packageName is
        // read.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                if ("com.tencent.qqlite".equalsIgnoreCase(pn) || "com.tencent.mobileqq".equalsIgnoreCase(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading empty HTML replaces the current page before teardown, and clearing history
            // drops its back stack.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            // The view is removed from its parent before destroy() so it is no longer attached to
            // the window when destroyed; nulling mWebView then makes the null check skip this
            // block on any later call.
            parent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // super.onDestroy runs last, after the web view has been released.
        super.onDestroy();
    }
}
