/*
 * Shows one notice page in an X5WebView. getIntentData reads the "url" extra, initView loads it
 * once the view is found, and onDestroy tears the web view down.
 */
package com.hf.gameApp.ui.personal_center.notice.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.utils.X5WebView;

/**
 * 公告详情：打开 "url" 给出的页面。
 */
public class DetailInfoWebActivity extends BaseActivity {
    private X5WebView mX5WebView;
    private Toolbar mToolbar;
    /**
     * Stays null when the intent carries no extras or no "url" key, and is passed to loadUrl as it
     * is.
     */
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
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mX5WebView = findViewById(R.id.x5_web_view);
        mToolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbarTitle)).setText("公告详情");
        // Needs getIntentData to have run before initView, since url is only set there.
        mX5WebView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Removes the child views, then destroys the web view, and drops the reference before
        // super.onDestroy.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }
}
