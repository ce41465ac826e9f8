/*
 * Shows a game news article in an X5 web view, with a native header and a footer card filled from
 * two presenter requests. initView builds the article address from the intent extras, starts the
 * page load and attaches the footer, then asks GameDetailPresenter2 for the game's top info and
 * introduction. The presenter answers through showTopInfo and showIntroduce. The footer TextViews
 * are looked up in setLayout from a separately inflated layout, so they exist before showIntroduce
 * fills them. A loading overlay stays up until shortly after the page finishes, and the two click
 * handlers lead to the game detail or score screens.
 */
package com.hf.gameApp.ui.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GameDetailIntroduceBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.config.UrlConfig;
import com.hf.gameApp.mvp.presenter.GameDetailPresenter2;
import com.hf.gameApp.mvp.view.GameDetailView2;
import com.hf.gameApp.utils.X5WebView;
import com.hf.gameApp.widget.ObservableScrollView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShowWebActivity extends BaseActivity implements GameDetailView2 {
    @BindView(R.id.wv_webview)
    X5WebView wv_webview;
    @BindView(R.id.tv_top_author)
    TextView tv_top_author;
    /**
     * Footer card fields. The view binder does not set them; setLayout looks them up in
     * bottomView, which is inflated apart from the activity layout.
     */
    TextView contentView;
    TextView authorView;
    TextView timeView;
    TextView titleView;
    TextView assessView;
    TextView scoreView;
    @BindView(R.id.sv_scrollview)
    ObservableScrollView sv_scrollview;
    @BindView(R.id.tv_top_num)
    TextView tv_top_num;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_image_icon)
    ImageView iv_image_icon;
    @BindView(R.id.rl_gif_loading)
    RelativeLayout rl_gif_loading;
    private int newsId;
    private String newsTitle;
    private String secondTitle;
    private String webUrl;
    private String gameId;
    private String gameType;
    private GameDetailTopBean.DataBean gameDetail;
    /**
     * Footer inflated without a parent; setupWebView appends it to ll_web_rootview.
     */
    private View bottomView;
    @BindView(R.id.ll_web_rootview)
    LinearLayout ll_web_rootview;

    @Override
    protected BasePresenterImpl createPresenter() {
        // Delegates to newPresenter. Its GameDetailPresenter2 return type is what makes the casts
        // of mPresenter in initView hold.
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_showweb);
        // Inflated with a null parent, so the tree is detached; the footer lookups below search
        // only this tree.
        bottomView = LayoutInflater.from(this).inflate(R.layout.web_item_bottom_view, null);
        authorView = (TextView) bottomView.findViewById(R.id.tv_bottom_author);
        assessView = (TextView) bottomView.findViewById(R.id.tv_bottom_assess);
        contentView = (TextView) bottomView.findViewById(R.id.tv_bottom_content);
        timeView = (TextView) bottomView.findViewById(R.id.tv_bottom_time);
        titleView = (TextView) bottomView.findViewById(R.id.tv_bottom_title);
        scoreView = (TextView) bottomView.findViewById(R.id.tv_bottom_score);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        // Without extras nothing is requested, and the web view and footer stay empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameId = bundle.getString("gameid");
            gameType = bundle.getString("gameType");
            secondTitle = bundle.getString("second_title");
            newsTitle = bundle.getString("news_title");
            newsId = bundle.getInt("id");
            // The extras are joined into the query string. For example, id 12 yields
            // UrlConfig.baseUrl followed by
            // getInformation?id=12&news_title=<title>&second_title=<subtitle>&type=1.
            this.webUrl = UrlConfig.baseUrl + "getInformation?id=" + newsId + "&news_title=" + newsTitle + "&second_title=" + secondTitle + "&type=1";
            // The page load starts before the two presenter requests, whose results arrive
            // independently in showTopInfo and showIntroduce.
            setupWebView();
            ((GameDetailPresenter2) this.mPresenter).loadTopInfo(gameId, gameType);
            ((GameDetailPresenter2) this.mPresenter).loadIntroduce(gameId, gameType);
        }
    }

    @OnClick({R.id.tv_look_game})
    public void showGameDetail() {
        Bundle bundle = new Bundle();
        GameBean params = new GameBean();
        params.setGameId(gameId);
        params.setGameType(gameType);
        bundle.putParcelable("intent_tag", params);
        ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
        // This screen is finished after launching the detail screen, so back from there does not
        // return here. The score button below leaves this screen on the stack.
        finish();
    }

    @OnClick({R.id.tv_title_right})
    public void showGameScore() {
        ActivityUtils.startActivity(GameScoreActivity.class);
    }

    protected GameDetailPresenter2 newPresenter() {
        return new GameDetailPresenter2();
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        wv_webview.loadUrl(webUrl);//加载url
        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // addView throws if the view already has a parent, so this check keeps a repeated call
        // from failing or adding the footer twice.
        if ((ViewGroup) bottomView.getParent() == null) {
            ll_web_rootview.addView(bottomView);
        }

        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The overlay is hidden 700 ms after each finished load, not at once. The Handler
                // posts to the looper of the thread delivering onPageFinished.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_gif_loading.setVisibility(View.GONE);
                    }
                }, 700);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the web view destroyed before the activity's own teardown.
        wv_webview.removeAllViews();
        wv_webview.destroy();
        super.onDestroy();
    }

    /**
     * Page status codes from the presenter are ignored on this screen.
     */
    @Override
    public void pageStatusManager(int code) {

    }

    @Override
    public void showTopInfo(GameDetailTopBean gameDetailTopBean) {
        gameDetail = gameDetailTopBean.getData();
        RequestOptions options = new RequestOptions();
        // The icon is center-cropped to fill iv_image_icon, and the game name goes in the header.
        Glide.with(this).load(gameDetail.getGameIcon()).apply(options.centerCrop()).into(iv_image_icon);
        tv_top_title.setText(gameDetail.getGameName());
    }

    @Override
    public void showIntroduce(GameDetailIntroduceBean gameDetailIntroduceBean) {

        GameDetailIntroduceBean.DataBean.NewsInfoBean newsInfo = gameDetailIntroduceBean.getData().getNewsInfo();

        // Each gamescoreArray entry is a "low-high" range, paired by index with gameassessArray.
        // For example, an entry "8-10" at index 2 with score "9" passes 8 <= 9 <= 10, so
        // assessment 2 is shown. Bounds are inclusive and the loop never breaks, so if ranges
        // overlap, the last match wins. With no match, both assessment views keep their previous
        // text.
        String[] gamescoreArray = getResources().getStringArray(R.array.gamescoreArray);
        for (int i = 0; i < gamescoreArray.length; i++) {
            String data[] = gamescoreArray[i].split("-");
            if (Float.valueOf(data[0]) <= Float.valueOf(newsInfo.getScore()) && Float.valueOf(newsInfo.getScore()) <= Float.valueOf(data[1])) {
                String assess = getResources().getStringArray(R.array.gameassessArray)[i];
                tv_top_author.setText(assess);
                assessView.setText(assess);
            }
        }

        // The score appears twice: in the header with the 分 suffix, and bare in the footer.
        tv_top_num.setText(newsInfo.getScore() + "分");
        titleView.setText("《" + gameDetailIntroduceBean.getData().getGameName() + "》");
        scoreView.setText(newsInfo.getScore());
        authorView.setText(newsInfo.getAuthor());
        timeView.setText(newsInfo.getPublish_date());
        contentView.setText(newsInfo.getSecond_title());

    }


}
