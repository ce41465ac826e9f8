/*
 * Shows one web page in an X5WebView, with both extras read as strings. The newsType extra is
 * parsed to an int and selects one of seven toolbar titles. getIntentData builds the URL from the
 * id, the stored uid, the channel and platformType 2, loads it, and then registers H5Bridge under
 * the JavaScript name android. initView shows the loading status until the page finishes. onResume
 * calls the page's loginSuccess while the login-success flag is set, and onDestroy tears the web
 * view down.
 */
package com.hf.gameApp.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class AdWebActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    X5WebView mMyWebView;
    @BindView(R.id.multiple_status_view)
    StatusFrameLayout mMultipleStatusView;
    /**
     * Kept as a String and placed into the URL exactly as received.
     */
    private String newsId;
    private int newsType;

    /**
     * Codes for the newsType extra. They are not in order of meaning (review is 5), and 1 is not
     * listed, so type 1 or any other unlisted value leaves the title unchanged.
     */
    public static final int TYPE_NEWS = 0;//游戏新闻
    public static final int TYPE_REVIEW = 5;//游戏评测
    public static final int TYPE_GUIDE = 2;//游戏攻略
    public static final int TYPE_EVENT = 3;//游戏活动
    public static final int TYPE_NOTICE = 4;//游戏公告
    public static final int TYPE_EVENT_DETAIL = 6;//活动详情
    public static final int TYPE_NEWS_DETAIL = 7;//资讯详情



    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_info_web);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            newsId = bundle.getString("id");
            // A missing extra falls back to "0", which is TYPE_NEWS. A value that is not a whole
            // number makes parseInt throw NumberFormatException.
            newsType = Integer.parseInt(bundle.getString("newsType", "0"));
            switch (newsType) {
                case TYPE_NEWS:
                    //游戏新闻
                    mToolbarTitle.setText("游戏新闻");
                    break;
                case TYPE_REVIEW:
                    //游戏评测
                    mToolbarTitle.setText("游戏评测");
                    break;
                case TYPE_GUIDE:
                    //游戏攻略
                    mToolbarTitle.setText("游戏攻略");
                    break;
                case TYPE_EVENT://游戏活动
                    mToolbarTitle.setText("游戏活动");
                    break;
                case TYPE_NOTICE://游戏公告
                    mToolbarTitle.setText("游戏公告");
                    break;
                case TYPE_EVENT_DETAIL://活动详情
                    mToolbarTitle.setText("活动详情");
                    break;
                case TYPE_NEWS_DETAIL://资讯详情
                    mToolbarTitle.setText("资讯详情");
                    break;
            }
            String uid = SPUtils.getInstance().getString("uid");
            // For example, id "12" gives the base URL followed by ainformation?id=12&uid=, then
            // the stored uid, then &channelId=, the channel, and &platformType=2.
            String url = ApiUrls.gameBaseUrl+"ainformation?id="+newsId + "&uid=" + uid + "&channelId=" + GlobalConfig.channel+"&platformType=2";
            mMyWebView.loadUrl(url);
            //注册供H5调用的方法
            mMyWebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)), "android");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mMultipleStatusView);
        // The loading status stays up until onPageFinished switches the view to content.
        showPageStatus(1);
        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showPageStatus(0);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(v -> AdWebActivity.this.finish());
    }



    @Override
    protected void onResume() {
        super.onResume();
        //登录成功，开始调用js方法通知登录成功
        if (SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
            mMyWebView.loadUrl("javascript:loginSuccess()");
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, and its field is nulled so nothing
        // uses it afterwards.
        if (mMyWebView != null) {
            mMyWebView.removeAllViews();
            mMyWebView.destroy();
            mMyWebView = null;
        }
        super.onDestroy();
    }

}
