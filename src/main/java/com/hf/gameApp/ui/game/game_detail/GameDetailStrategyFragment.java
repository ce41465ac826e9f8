/*
 * Shows the list of guide articles for one game inside the game detail screen. onCreate reads the
 * game id from the arguments. The host must then call setupStrategyView once the fragment is
 * attached. That call stores the style, builds the adapter, styles the background and asks
 * GameStrategyPresenterImpl to load the articles. The presenter answers through showStrategies,
 * which fills the adapter and switches the status layout between content and empty. Tapping an
 * item opens AdWebActivity with that article's id and newsType, and records the tap for upload and
 * analytics.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameDetailStrategyAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailStrategyBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.GameStrategyPresenterImpl;
import com.hf.gameApp.view.GameStrategyView;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.MyNestedScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GameDetailStrategyFragment extends BaseFragment implements GameStrategyView  {

  ///////////////////////////////////////////////////////////////////////////
  // 控件
  ///////////////////////////////////////////////////////////////////////////
  @BindView(R.id.status_layout)
  StatusFrameLayout mStatusFrameLayout;
  @BindView(R.id.ry_strategy)
  RecyclerView mRyStrategy;
  @BindView(R.id.my_nested_scrollview)
  MyNestedScrollView myNestedScrollview;

  ///////////////////////////////////////////////////////////////////////////
  // 变量
  ///////////////////////////////////////////////////////////////////////////
  private GameDetailStrategyAdapter adapter;
  /**
   * Read from the "game_id" argument in onCreate; it stays 0 if the fragment was created without
   * arguments.
   */
  private int gameId;
  /**
   * Sent as the second argument of loadGameStrategy and never changed here, so every load asks for
   * the same size.
   */
  private int pageSize = 2;
  /**
   * Style chosen by the host. 0 and 1 select different backgrounds and tip colors, and the field
   * stays 0 until setupStrategyView runs.
   */
  private int style;

  ///////////////////////////////////////////////////////////////////////////
  // 初始化
  ///////////////////////////////////////////////////////////////////////////
  @Override
  public BasePresenterImpl createPresenter() {
    // setupStrategyView casts mPresenter to GameStrategyPresenterImpl, so this must keep returning
    // that type.
    return newPresenter();
  }

  /**
   * Stores the id under "game_id", the same key onCreate reads back.
   */
  public static GameDetailStrategyFragment newInstance(int gameId) {
    Bundle bundle = new Bundle();
    bundle.putInt("game_id",gameId);
    GameDetailStrategyFragment fragment = new GameDetailStrategyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      gameId = getArguments().getInt("game_id");
    }
  }

  public GameStrategyPresenterImpl newPresenter() {
    return new GameStrategyPresenterImpl();
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.fragment_game_detail_strategy);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatusView(mStatusFrameLayout);
    // Turns off the list's own nested scrolling, so scrolling is left to the enclosing
    // MyNestedScrollView.
    mRyStrategy.setNestedScrollingEnabled(false);
  }


  @Override
  public void onRefreshed() {

  }

  ///////////////////////////////////////////////////////////////////////////
  // 加载页面数据
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public void showStrategies(List<GameDetailStrategyBean.DataBean> lists) {
    // The adapter gets the list even when it is empty, which clears old items. The adapter only
    // exists after setupStrategyView, which issues the load that leads here.
    adapter.setNewData(lists);
    if (lists.size() == 0) {
      // Code 2 is used for an empty list and 0 for a list with items.
      pageStatusManager(2);
      // Only style 0 switches to a white background on empty; style 1 keeps the tinted background
      // set in setupStrategyView.
      if (style == 0) {
        myNestedScrollview.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
      }
    } else {
      pageStatusManager(0);
    }
  }

  @Override
  public void pageStatusManager(int code) {
    showPageStatus(code);
    // The empty tip is looked up again on each call, after showPageStatus, and colored by the
    // current style.
    TextView mTvEmptyTexView = mStatusFrameLayout.findViewById(R.id.tv_empty_strategy_tip);
    if (style == 1) {
      mTvEmptyTexView.setTextColor(Color.parseColor("#F79D47"));
    } else {
      mTvEmptyTexView.setTextColor(ContextCompat.getColor(mActivity, R.color.secondary_title));
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // 根据风格样式初始化UI
  ///////////////////////////////////////////////////////////////////////////
  public void setupStrategyView(int style, String color) {
    // When the fragment is not attached, all setup is skipped, including the style, the adapter
    // and the load request.
    if (!isAdded()) {
      return;
    }
    this.style = style;
    // Each call builds a new adapter for the given style, so the item look follows the style
    // passed here.
    adapter = new GameDetailStrategyAdapter(style);
    mRyStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRyStrategy.setAdapter(adapter);
    ((GameStrategyPresenterImpl) mPresenter).loadGameStrategy(gameId, pageSize);
    // The click reads the item at the clicked position from the adapter's current data and passes
    // its id and newsType to AdWebActivity as strings.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("id", String.valueOf(((GameDetailStrategyBean.DataBean) adapter.getData().get(position)).getId()));
      bundle.putString("newsType", String.valueOf(((GameDetailStrategyBean.DataBean) adapter.getData().get(position)).getNewsType()));
      ActivityUtils.startActivity(bundle, AdWebActivity.class);

      // After the page starts, the same item id is recorded for upload and also sent as the
      // "detail_strategy" analytics event.
      HfUploader.addUplaodInfo(new UploadInfo(11,"游戏详情",24,"攻略-攻略详情",2,String.valueOf(((GameDetailStrategyBean.DataBean) adapter.getData().get(position)).getId())));
      MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_strategy", AppAnalysis.getMap("11","游戏详情","24","攻略","1",String.valueOf(((GameDetailStrategyBean.DataBean) adapter.getData().get(position)).getId())));

    });

    // Any style other than 0 or 1 leaves the background as the layout defines it.
    switch (style) {
      case 0:
        myNestedScrollview.setBackgroundColor(Color.parseColor("#F2F2F2"));
        break;
      case 1:
        // The prefix is the alpha part of an #AARRGGBB string, so color must be six hex digits
        // without '#'; anything else makes parseColor throw IllegalArgumentException.
        myNestedScrollview.setBackgroundColor(Color.parseColor("#CC" + color));
        break;
    }
  }

}
