/*
 * Shows a game review page in a WebView inside an activity with a title bar. readIntentData reads
 * the page address from the "webUrl" extra. initViews sets the title and configures the WebView,
 * which loads whatever webUrl holds at that moment. Links clicked in the page load in the same
 * WebView, and the back key walks back through its history. onDestroy detaches and destroys the
 * WebView.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.yang.commonUtils.klog.KLog;

public class GameEvaluatingActivity extends BaseActivity {

    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Replaced by the intent extra, which is null when the extra is absent.
     */
    private String webUrl = "";
    private WebSettings webSettings;
    private WebViewClient webViewClient;
    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_evaluating);
    }

    @Override
    public void readIntentData() {
        webUrl = getIntent().getStringExtra("webUrl");
        KLog.i("GameEvaluatingActivity", "webUrl  =  " + webUrl);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        txtTitleBar.setText("游戏评测");
        initWebView();
    }

    private void initWebView() {
        webSettings = mWebView.getSettings();
        // Uses the same settings object as webSettings; the default cache mode uses cached content
        // by the usual HTTP rules.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(webUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's onDestroy, so the WebView is released last.
        releaseWebView();
    }

    private void releaseWebView() {
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            // Any failure from destroy is swallowed so the remaining references below are still
            // cleared.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
            mWebView = null;
            webViewClient = null;
            layoutParams = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; the default back handling runs only when no
        // history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
