/*
 * Plays an H5 game in an X5WebView. The intent supplies the game name, the play URL and the game
 * id, and a play count is recorded for that id as soon as the extras are read. initView shows the
 * name in the toolbar, registers an H5Bridge, turns off caching and loads the URL, adding the
 * stored sid as a token when there is one. A custom web view client keeps navigation inside the
 * web view except for payment URL prefixes, which go to other apps, and it starts page audio on
 * each load. Back walks the web history first, and onResume calls the page's loginSuccess function
 * when the login flag is set.
 */
package com.hf.gameApp.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class H5GameWebViewActivity extends BaseActivity  {
    /**
     * Extra keys that callers use for the game name and the play URL; the game id is read under
     * the plain "game_id" key.
     */
    public static final String EXTRA_H5_GAME_NAME = "h5_game_name";//游戏名称
    public static final String EXTRA_PLAY_URL = "play_url";//传游戏链接

    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private String gameName;//游戏名称
    private String playUrl;//h5游戏地址

    private int gameId;//游戏ID


    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_detail_web_view);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameName = bundle.getString(EXTRA_H5_GAME_NAME);
            playUrl = bundle.getString(EXTRA_PLAY_URL);
            gameId = bundle.getInt("game_id");
            // Counting happens here, once per bundle read, and only when extras are present.
            CountUtils.getInstance().h5Count(gameId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText(gameName);
        // This first load is followed further down by another loadUrl for the same game, which
        // replaces it.
        mX5WebView.loadUrl(playUrl);
        String sid = SPUtils.getInstance().getString("sid");
        //强制不使用缓存
        mX5WebView.clearCache(true);
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)), "android");
        mX5WebView.getSettings().setCacheMode(2);
        // The token is appended with "&", so playUrl is expected to carry a query string already;
        // with no stored sid the plain URL is loaded.
        if (!StringUtils.isEmpty(sid)) {
            Log.i("JavascriptInterface: ", playUrl);
            mX5WebView.loadUrl(playUrl + "&token=" + sid);

        } else {
            mX5WebView.loadUrl(playUrl);
        }
        LogUtils.c("url: " + playUrl);
        mX5WebView.setWebViewClient(new WebViewClient() {

            // Always returns true, so the web view never follows a link by itself: URLs with the
            // payment prefixes leave the app, and every other URL is loaded again through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    startAlipayIntent(url);
                } else if (url.startsWith("weixin://wap/pay?")
                        || url.startsWith("weixin") || url.startsWith("wechat")) {
                    openExternalUrl(url);
                } else {
                    mX5WebView.loadUrl(url);
                }
                return true;
            }

            // Runs on every finished page, including pages reached through links, and plays every
            // audio element present at that moment.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //播放页面中的音频
                mX5WebView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a login completed on another screen is passed to the page
        // when the user returns.
        if (SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
            mX5WebView.loadUrl("javascript:loginSuccess()");
        }
    }


    /**
     * The URL is parsed as an intent URI, limited to browsable activities, and stripped of any
     * explicit component or selector, so it can only reach apps that accept such links. A
     * malformed URI or a missing handler is caught and logged, and the game page stays as it was.
     */
    private void startAlipayIntent(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            this.startActivity(intent);
            LogUtils.b("alipay", "start intent = " + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("alipay", "error " + e.getMessage());
        }
    }

    // 通过外部应用打开链接
    private void openExternalUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Children are removed, the view is destroyed and the field is nulled before the base
        // class runs its own teardown.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }
}
