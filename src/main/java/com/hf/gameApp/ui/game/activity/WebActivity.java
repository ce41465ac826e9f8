/*
 * Shows a URL passed by intent in an X5 web view, with its title in the header. initView reads
 * url, title and id from the extras and asks GameDetailPresenter for detail only when a uid is
 * stored; it then sets up the web view. Loads bypass the cache, and a stored sid is added as a
 * token only for URLs on the app server. Every navigation goes through shouldOverrideUrlLoading,
 * which hands payment schemes to outside apps. The back key walks the page history before leaving
 * the screen.
 */
package com.hf.gameApp.ui.game.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.config.UrlConfig;
import com.hf.gameApp.mvp.presenter.GameDetailPresenter;
import com.hf.gameApp.mvp.view.GameDetailView;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends BaseActivity implements GameDetailView {
    @BindView(R.id.wv_webview)
    X5WebView wv_webview;
    @BindView(R.id.tv_txttitle)
    TextView tv_txttitle;
    private String url;
    private String title;
    private int id;
    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }
    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
    }

    protected GameDetailPresenter newPresenter() {
        return new GameDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.title = bundle.getString("title");
            this.id = bundle.getInt("id");
            tv_txttitle.setText(title);
            // Detail is requested only when SPUtils holds a non-empty uid.
            String uid = SPUtils.getInstance().getString("uid");
            if (!TextUtils.isEmpty(uid))
                ((GameDetailPresenter) this.mPresenter).loadDetail(id);
        }
        setupWebView();
    }
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        String sid = SPUtils.getInstance().getString("sid");
        // The cache is cleared and disabled, so every load fetches the page again.
        wv_webview.clearCache(true);
        wv_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The session token is added only to URLs whose host and scheme match UrlConfig.baseUrl,
        // so pages on other hosts do not receive it.
        if (!StringUtils.isEmpty(sid) && isAppServerUrl(url)) {
            Log.i("JavascriptInterface: ", url);
            wv_webview.loadUrl(url + "&token=" + sid);
        } else {
            wv_webview.loadUrl(url);//加载url
        }
        LogUtils.i("url: " + url);

        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true always means the web view never navigates on its own. URLs
                // beginning with alipay (alipays: included), weixin or wechat go to another app;
                // everything else is loaded explicitly in this view.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    startAlipay(url);
                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin") || url.startsWith("wechat")) {
                    openExternalIntent(url);
                } else {
                    wv_webview.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * Compares host and scheme case-insensitively against UrlConfig.baseUrl. For example, with a
     * base of scheme http and host h, a target with scheme HTTP and host H matches, while one with
     * scheme https does not. Empty input, or a URI lacking host or scheme, gives false.
     */
    private static boolean isAppServerUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri baseUri = Uri.parse(UrlConfig.baseUrl);
        String host = targetUri.getHost();
        String scheme = targetUri.getScheme();
        return host != null && scheme != null
                && host.equalsIgnoreCase(baseUri.getHost())
                && scheme.equalsIgnoreCase(baseUri.getScheme());
    }

    /**
     * 支持网页支付方式
     */
    private void startAlipay(String url) {
        LogUtils.d("alipay", "startUp");
        try {
            // URI_INTENT_SCHEME lets intent: URIs carry their own action and extras. Adding
            // BROWSABLE and clearing the component restrict the launch to activities that accept
            // browser links, chosen by the system. Parse errors and a missing handler app are
            // caught and only logged.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            LogUtils.d("alipay", "start intent = " + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("alipay", "error " + e.getMessage());
        }
    }

    private void openExternalIntent(String uri) {
        // A generic VIEW intent, opened by whichever installed app claims the scheme.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        ActivityUtils.startActivity(intent);
    }

    /**
     * All GameDetailView callbacks below are empty, so presenter results change nothing on this
     * screen.
     */
    @Override
    public void pageStatusManager(int code) {

    }

    @Override
    public void onLoadDone() {

    }

    @Override
    public void onTopInfoLoaded(GameDetailTopBean gameDetailTopBean) {

    }

    @Override
    public void onInfoLoaded(CommonThreeFieldBean commonThreeFieldBean) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the web view destroyed before the activity's own teardown.
        wv_webview.removeAllViews();
        wv_webview.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; only when none is left does the default handling close
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_webview.canGoBack()) {
            wv_webview.goBack();    // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
