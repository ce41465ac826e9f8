/*
 * Shows a game review. On start it reads the game id from the intent, asks a
 * GameEvaluationPresenter to load the review, and sets an initial page status. The presenter
 * answers through GameEvaluationView: pageStatusManager forwards status codes to showPageStatus,
 * and showEvaluation fills the header and footer views, picks an assessment label from the score
 * and loads the article body into the X5WebView. When that page finishes loading, the web view
 * client sets status 0. Buttons open the game's detail page or the score explanation screen, or
 * close the activity, and onDestroy tears down the web view.
 */
package com.hf.gameApp.ui.webview;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameEvaluationBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.presenter.GameEvaluationPresenter;
import com.hf.gameApp.view.GameEvaluationView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * 游戏评测详情页
 */
public class GameEvaluationWebActivity extends BaseActivity implements GameEvaluationView {
    @BindView(R.id.rl_title_view)
    RelativeLayout mRlTitleView;
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.tv_game_title)
    TextView mTvGameTitle;
    @BindView(R.id.tv_top_author)
    TextView mTvTopAuthor;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;
    @BindView(R.id.tv_bottom_game_title)
    TextView mTvBottomGameTitle;
    @BindView(R.id.tv_bottom_assess)
    TextView mTvBottomAssess;
    @BindView(R.id.tv_evaluation_content)
    TextView mTvEvaluationContent;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_evaluation_time)
    TextView mTvEvaluationTime;
    @BindView(R.id.tv_bottom_score)
    TextView mTvBottomScore;
    @BindView(R.id.status_layout)
    StatusLinearLayout mStatusLayout;
    @BindView(R.id.sv_scrollview)
    NestedScrollView mSvScrollview;
    /**
     * Game id read from the "game_id" int extra; it stays 0 when there are no extras or the key is
     * absent, and that 0 is then sent to the presenter and to the detail page.
     */
    private int gameId;

    /**
     * Delegates to createEvaluationPresenter so a subclass can supply its own
     * GameEvaluationPresenter; initView casts mPresenter to that type, so whatever is returned
     * here must be one.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
       return createEvaluationPresenter();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameId = bundle.getInt("game_id");
        }
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setTranslucentStatus(true);
        setContentView(R.layout.activity_game_evaluation_web);
    }

    protected GameEvaluationPresenter createEvaluationPresenter(){
        return new GameEvaluationPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status layout is attached before any status is shown; status 1 is set before the
        // request, and later changes come from pageStatusManager and onPageFinished.
        initStatusView(mStatusLayout);
        showPageStatus(1);
        ((GameEvaluationPresenter) mPresenter).loadGameEvaluation(gameId);
        // Exposes an H5Bridge to page scripts under the name "android"; the bridge holds this
        // activity only through a WeakReference, so it does not by itself keep the activity
        // reachable.
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)), "android");
    }

    @OnClick(R.id.tv_look_game)
    public void toGameDetail() {
        Bundle bundle = new Bundle();
        // The detail page receives the id as a String under "game_id", whereas this activity reads
        // the same key as an int.
        bundle.putString("game_id",String.valueOf(gameId));
        ActivityUtils.startActivity(bundle,GameDetailActivity.class);
    }

    @OnClick(R.id.ic_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_title_right)
    public void scoreExplanation() {
        ActivityUtils.startActivity(GameScoreExplanationActivity.class);
    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void showEvaluation(GameEvaluationBean.DataBean dataBean) {
        GlideUtil.showImage(dataBean.getGameIcon(), mIvAppIcon, 10);
        mTvGameTitle.setText(dataBean.getGameName());
        String score;
        String assess;
        // Each gameScoreArray entry is a "low-high" range, and both ends are inclusive when
        // matched against the review score. The text at the same index of gameAssessArray goes to
        // both labels. For example, an entry "8-10" with score 9.2 gives 8 ≤ 9.2 ≤ 10, so that
        // index's text is used. If several ranges match, the last one wins; if none match, the
        // labels keep their old text.
        for (int i = 0; i < getResources().getStringArray(R.array.gameScoreArray).length; i++) {
            score = getResources().getStringArray(R.array.gameScoreArray)[i];
            String[] ruler = score.split("-");
            if (Float.valueOf(ruler[0]) <= Float.valueOf(dataBean.getNewsInfo().getScore()) && Float.valueOf(dataBean.getNewsInfo().getScore()) <= Float.valueOf(ruler[1])) {
                assess = getResources().getStringArray(R.array.gameAssessArray)[i];
                mTvTopAuthor.setText(assess);
                mTvBottomAssess.setText(assess);
            }
        }
        // The article page is requested with the news id, title and second title inserted as they
        // are, plus fixed type and platformType values and the global channel.
        String url = ApiUrls.gameBaseUrl + "getInformation?id=" + dataBean.getNewsInfo().getId() + "&news_title=" + dataBean.getNewsInfo().getNews_title() + "&second_title=" + dataBean.getNewsInfo().getSecond_title() + "&type=1" +
                "&channelId=" + GlobalConfig.channel + "&platformType=2";
        mX5WebView.loadUrl(url);
        mTvScore.setText(dataBean.getNewsInfo().getScore() + "分");
        mTvBottomGameTitle.setText("《" + dataBean.getGameName() + "》");
        mTvBottomScore.setText(dataBean.getNewsInfo().getScore());
        mTvAuthor.setText(dataBean.getNewsInfo().getAuthor());
        mTvEvaluationTime.setText(dataBean.getNewsInfo().getPublish_date());
        mTvEvaluationContent.setText(dataBean.getNewsInfo().getSecond_title());
        // Once the article page finishes loading, status 0 is shown, replacing the status set in
        // initView.
        mX5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showPageStatus(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Children are removed and the view destroyed before super.onDestroy; nulling the field
        // makes the guard skip this on any later call.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }
}
