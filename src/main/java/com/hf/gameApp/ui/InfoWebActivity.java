/*
 * Shows a web page whose address comes in the "webUrl" intent extra, in a WebView that is built in
 * code and set as the whole content view. initialize reads the address, then configures the
 * WebView and loads the page. Links clicked in the page load in the same view, and the back key
 * steps back through those pages before leaving the screen. onDestroy detaches and destroys the
 * WebView and clears the fields that point at it.
 */
package com.hf.gameApp.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hf.gameApp.base.BaseActivity;
import com.yang.commonUtils.klog.KLog;

public class InfoWebActivity extends BaseActivity {

    private String TAG = "InfoWebActivity";
    private WebView webView;
    private WebSettings webSettings;
    private WebViewClient webViewClient;
    private LinearLayout.LayoutParams layoutParams;
    private String url = "";

    /**
     * Left empty because the content view is the WebView that setupWebView creates, not an
     * inflated layout.
     */
    @Override
    protected void setupLayout(Bundle savedInstanceState){}

    @Override
    public void initData() {
        // This is null when the intent has no "webUrl" extra; SearchActivity builds this address
        // from a news result.
        url = getIntent().getStringExtra("webUrl");
        KLog.i(TAG,"webUrl  =  " + url);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        setTitle("资讯详情");
        initData();
        setupWebView();
    }

    private void setupWebView() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(this);
        webView.setLayoutParams(layoutParams);
        // Setting the WebView as the content view gives it the window's content frame as parent,
        // and releaseWebView later casts that parent to ViewGroup to detach it.
        setContentView(webView);
        webSettings = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each link in this same view and returning true keeps navigation inside
                // the activity. Each page is also added to the history that onKeyDown steps back
                // through.
                view.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    private void releaseWebView() {
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view is taken out of the layout and stops loading before destroy(), because
            // Android expects destroy() only on a WebView that has been removed from the view
            // tree.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
            }
            webView = null;
            webViewClient = null;
            layoutParams = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the pages reached inside the WebView, and the default back
        // handling runs only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
