/*
 * Shows one web page in an X5WebView. The int newsType extra selects the toolbar title, and the
 * URL is built from the id extra, the stored uid, the channel and a fixed platformType of 2.
 * initView shows the loading status, registers H5Bridge under the JavaScript name android, and
 * switches to content when the page finishes. On each resume while the login-success flag is set,
 * it calls the page's loginSuccess function. onDestroy tears the web view down and clears its
 * field.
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

public class ActivityDetailWebActivity extends BaseActivity {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    X5WebView mMyWebView;
    @BindView(R.id.multiple_status_view)
    StatusFrameLayout mMultipleStatusView;
    /**
     * Read with getInt, so a missing id extra gives 0.
     */
    private int newsId;
    private int newsType;

    /**
     * Values of the newsType extra, each selecting a toolbar title. An unlisted value leaves the
     * title unchanged, and the type never changes the URL.
     */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_REVIEW = 1;
    public static final int TYPE_GUIDE = 2;
    public static final int TYPE_ACTIVITY_DETAIL = 3;
    public static final int TYPE_NOTICE = 4;
    public static final int TYPE_BOOKING = 5;
    public static final int TYPE_VIP = 6;
    public static final int TYPE_PLATFORM_ACTIVITY = 7;



    @Override
    protected BasePresenterImpl createPresenter() {
        // This screen has no presenter; all of its content comes from the loaded page.
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_web);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            newsId = bundle.getInt("id");
            newsType = bundle.getInt("newsType");
            switch (newsType) {
                case TYPE_NEWS:
                    //游戏新闻
                    toolbarTitle.setText("游戏新闻");
                    break;
                case TYPE_REVIEW:
                    //游戏评测
                    toolbarTitle.setText("游戏评测");
                    break;
                case TYPE_GUIDE:
                    //游戏攻略
                    toolbarTitle.setText("游戏攻略");
                    break;
                case TYPE_ACTIVITY_DETAIL:
                    toolbarTitle.setText("活动详情");
                    break;
                case TYPE_NOTICE://游戏公告
                    toolbarTitle.setText("游戏公告");
                    break;
                case TYPE_BOOKING://预约信息
                    toolbarTitle.setText("预约信息");
                    break;
                case TYPE_VIP://vip详情
                    toolbarTitle.setText("vip信息");
                    break;
                case TYPE_PLATFORM_ACTIVITY://平台活动
                    toolbarTitle.setText("平台活动");
                    break;
            }
            // The uid is read when the page first loads, so a later login is not reflected in this
            // URL; onResume passes it to the page through loginSuccess instead.
            String uid = SPUtils.getInstance().getString("uid");
            // For example, id 12 gives the base URL followed by ainformation?id=12&uid=, then the
            // stored uid, then &channelId=, the channel, and &platformType=2.
            String url = ApiUrls.gameBaseUrl + "ainformation?id=" + newsId + "&uid=" + uid + "&channelId=" + GlobalConfig.channel + "&platformType=2";
            mMyWebView.loadUrl(url);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mMultipleStatusView);
        showPageStatus(1);

        // The bridge holds the activity only through a WeakReference, so the page's JavaScript
        // object does not keep the activity itself reachable.
        mMyWebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)), "android");
        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The content status is set only once loading has finished, so until then the
                // loading status from initView covers the web view.
                showPageStatus(0);
            }
        });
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
    protected void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(v -> ActivityDetailWebActivity.this.finish());
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy and its field set to null; the null
        // check skips this step if the field is already cleared.
        if (mMyWebView != null) {
            mMyWebView.removeAllViews();
            mMyWebView.destroy();
            mMyWebView = null;
        }
        super.onDestroy();
    }

}
