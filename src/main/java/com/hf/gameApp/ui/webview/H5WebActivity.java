/*
 * Opens a URL in an X5WebView with a title in the toolbar, both read from the "title" and "url"
 * intent extras. An H5Bridge is exposed to the page as "android", and the toolbar's navigation
 * button closes the activity. On each resume the page's loginSuccess function is called when the
 * login flag is set, and onDestroy destroys the web view.
 */
package com.hf.gameApp.ui.webview;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;

import java.lang.ref.WeakReference;

/**
 * Description:webview跳转链接
 */
public class H5WebActivity extends BaseActivity {

    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Both stay null when the intent has no extras.
     */
    private String title;
    private String url;


    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_h5_web);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText(title);
        // The bridge is registered before the page is requested, so scripts on the first page can
        // already use it.
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)), "android");
        mX5WebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
            mX5WebView.loadUrl("javascript:loginSuccess()");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener((v -> finish()));
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }
}
