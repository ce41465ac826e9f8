/*
 * Shows a game's welfare tab, with one section of activity news and one of gift bags; each section
 * is hidden when its list is empty. onCreate reads the game id from the arguments. The host must
 * call setupViews once the fragment is attached. setupViews stores the style, builds both adapters
 * with style-dependent dividers, restyles the views and asks WelfarePresenter2 to load the data.
 * The presenter answers through showNews, showGiftBags and showEmpty. Tapping a gift opens a
 * detail dialog whose callback calls receiveGift. The claim result comes back in showGiftResult,
 * which updates that gift's row in place. Two further callbacks, showGameNotInstalled and
 * showGiftSuccess, hand control to the hosting GameDetailActivity.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.r;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameDetailWelfareActivityAdapter;
import com.hf.gameApp.adapter.GameDetailWelfareGiftAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.WelfarePresenter2;
import com.hf.gameApp.view.GameWelfareView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CustomDecoration;
import com.hf.gameApp.widget.MyNestedScrollView;
import com.hf.gameApp.widget.dialog.GiftPackageDetailDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class GameDetailWelfareFragment extends BaseFragment implements GameWelfareView {

  ///////////////////////////////////////////////////////////////////////////
  // 控件
  ///////////////////////////////////////////////////////////////////////////
  @BindView(R.id.my_nested_scrollview)
  MyNestedScrollView myNestedScrollview;
  @BindView(R.id.ry_gift)
  RecyclerView ryGift;
  @BindView(R.id.ry_activity)
  RecyclerView ryActivity;
  @BindView(R.id.ll_activity)
  LinearLayout llActivity;
  @BindView(R.id.ll_gift)
  LinearLayout llGift;
  @BindView(R.id.status_layout)
  StatusFrameLayout mStatusFrameLayout;
  @BindView(R.id.tv_activity_title)
  TextView tvActivityTitle;
  @BindView(R.id.tv_gift_title)
  TextView tvGiftTitle;

  ///////////////////////////////////////////////////////////////////////////
  // 变量
  ///////////////////////////////////////////////////////////////////////////
  private GameDetailWelfareGiftAdapter giftAdapter;
  private GameDetailWelfareActivityAdapter activityAdapter;
  /**
   * Read from the "game_id" argument in onCreate; it stays 0 without arguments. It is used both
   * for loading and for claiming gifts.
   */
  private int gameId;
  /**
   * Set in setupViews. Both pageStatusManager and showEmpty read it, so it stays 0 until
   * setupViews runs.
   */
  private int style;
  /**
   * Formats the remaining-rate percentage with one decimal place, e.g. 24.5 becomes "24.5" and
   * 12.34 becomes "12.3".
   */
  private DecimalFormat decimalFormat = new DecimalFormat("0.0");


  ///////////////////////////////////////////////////////////////////////////
  // 初始化
  ///////////////////////////////////////////////////////////////////////////
  @Override
  public BasePresenterImpl createPresenter() {
    return newPresenter();
  }

  public static GameDetailWelfareFragment newInstance(int gameId){
    Bundle bundle = new Bundle();
    bundle.putInt("game_id", gameId);
    GameDetailWelfareFragment fragment = new GameDetailWelfareFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public WelfarePresenter2 newPresenter() {
    // createPresenter returns this instance. receiveGift and setupViews cast mPresenter to
    // WelfarePresenter2, so the types must stay in step.
    return new WelfarePresenter2(getActivity());
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.fragment_game_detail);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      gameId = getArguments().getInt("game_id");
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatusView(mStatusFrameLayout);
  }

  /**
   * The position is passed through the presenter and comes back in showGiftResult, where it
   * indexes giftAdapter's data. The gift list must therefore keep its order until the result
   * arrives.
   */
  public void receiveGift(int id, int pos, GameDetailWelfareBean.DataBean.GiftbagsBean giftbagsBean) {
    ((WelfarePresenter2) mPresenter).receiveGameWelfareGift(id, gameId, pos, giftbagsBean);
  }

  @Override
  public void onRefreshed() {

  }

  ///////////////////////////////////////////////////////////////////////////
  // 加载页面数据
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public void pageStatusManager(int code) {
    showPageStatus(code);
    TextView mTvEmptyTexView = mStatusFrameLayout.findViewById(R.id.tv_empty_gift_receive_tip);
    // The tip may not be in the current status view. The status code is still applied, and only
    // the recoloring is skipped.
    if (null == mTvEmptyTexView) {
      return;
    }
    // Style 1 gets a fixed hex color; every other style uses the secondary_title color.
    if (style == 1) {
      mTvEmptyTexView.setTextColor(Color.parseColor("#F79D47"));
    } else {
      mTvEmptyTexView.setTextColor(ContextCompat.getColor(mActivity, R.color.secondary_title));
    }
  }

  @Override
  public void showNews(List<GameDetailWelfareBean.DataBean.NewsBean> data) {
    // An empty news list only hides its section and leaves the page status alone; the empty page
    // comes only from showEmpty.
    if (data.size() == 0) {
      llActivity.setVisibility(View.GONE);
    } else {
      llActivity.setVisibility(View.VISIBLE);
      // activityAdapter is created in setupViews, which also starts the load that calls back here.
      activityAdapter.setNewData(data);
      pageStatusManager(0);
    }
  }

  @Override
  public void showGiftBags(List<GameDetailWelfareBean.DataBean.GiftbagsBean> data) {
    // Works like showNews: an empty gift list hides only the gift section.
    if (data.size() == 0) {
      llGift.setVisibility(View.GONE);
    } else {
      llGift.setVisibility(View.VISIBLE);
      pageStatusManager(0);
      giftAdapter.setNewData(data);
    }
  }

  @Override
  public void showEmpty() {
    pageStatusManager(2);
    if (style == 0) {
      // Only style 0 changes to a white background on empty; style 1 keeps the tinted background
      // from setupViews.
      myNestedScrollview.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
    }
  }

  @Override
  public void showGiftResult(int pos,String code) {
    // Marks the gift at the returned position as received and stores the code returned for it.
    giftAdapter.getData().get(pos).setIs_get(1);
    // The rate counts one fewer remaining item, e.g. remain 50 and total 200 give 49 / 200 * 100 =
    // 24.5. A total of 0 gives Infinity, or NaN when remain is 1, and DecimalFormat prints these
    // as symbols rather than digits.
    Float remain_per = (giftAdapter.getData().get(pos).getRemain() - 1) * 1.0f / giftAdapter.getData().get(pos).getTotal() * 1.0f * 100;
    giftAdapter.getData().get(pos).setRemainRate(decimalFormat.format(remain_per));
    giftAdapter.getData().get(pos).setGift_bag_code(code);
    // Refreshes every row, not just the changed one.
    giftAdapter.notifyDataSetChanged();
  }

  @Override
  public void showGameNotInstalled() {
    // getContext is null once the fragment is detached. Otherwise the host is cast to
    // GameDetailActivity, so this fragment must be hosted there.
    if (getContext()!=null) {
      ((GameDetailActivity)getContext()).refreshDownloadButton();
    }
  }
  @Override
  public void showGiftSuccess() {
    if (getContext()!=null) {
      ((GameDetailActivity)getContext()).selectDetailTab();
    }
  }



  ///////////////////////////////////////////////////////////////////////////
  // 根据风格样式初始化UI
  ///////////////////////////////////////////////////////////////////////////
  public void setupViews(int style,String color){

    // When not attached, nothing is set up, and neither the adapters nor the load request are
    // created.
    if(!isAdded()){
      return;
    }
    this.style=style;
    activityAdapter = new GameDetailWelfareActivityAdapter(style);
      // The divider image depends on style: style 0 gets the grey line and any other value gets
      // the other line. The remaining divider arguments are the same for both lists.
      if (style==0){
        ryActivity.addItemDecoration(new CustomDecoration(mActivity, DividerItemDecoration.VERTICAL,R.mipmap.game_detial_grey_line_bg,1,r.a(85)));;
      }else{
        ryActivity.addItemDecoration(new CustomDecoration(mActivity, DividerItemDecoration.VERTICAL,R.mipmap.game_detail_line_bg,1,r.a(85)));;
      }
    ryActivity.setLayoutManager(new LinearLayoutManager(mActivity));
    ryActivity.setAdapter(activityAdapter);


    // Unlike the news adapter, the gift adapter also receives this fragment.
    giftAdapter = new GameDetailWelfareGiftAdapter(this,style);
    if (style==0){
      ryGift.addItemDecoration(new CustomDecoration(mActivity, DividerItemDecoration.VERTICAL,R.mipmap.game_detial_grey_line_bg,1,r.a(85)));;
    }else{
      ryGift.addItemDecoration(new CustomDecoration(mActivity, DividerItemDecoration.VERTICAL,R.mipmap.game_detail_line_bg,1,r.a(85)));;
    }
    ryGift.setLayoutManager(new LinearLayoutManager(mActivity));
    ryGift.setAdapter(giftAdapter);
    ((WelfarePresenter2) mPresenter).loadGameWelfare(gameId);

    // The click records the gift's name, id, game name and game id for upload and sends the
    // "detail_gift" analytics event, then opens the detail dialog.
    giftAdapter.setOnItemClickListener((adapter, view, position) -> {

      HfUploader.addUplaodInfo(new UploadInfo(11,"游戏详情",16,"游戏礼包列表",1,((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getName(),String.valueOf(((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getId()),"","",((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getGame_name(),String.valueOf(((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getGame_id())));
      MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_gift", AppAnalysis.getMap("11","游戏详情","16","游戏礼包列表","1",((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getName(),String.valueOf(((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getId())));
      // The dialog callback reads the item at position again when it fires, and passes its id,
      // that position and the bean to receiveGift.
      new XPopup.Builder(mActivity).asCustom(
          new GiftPackageDetailDialog(mActivity, ((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)),
              () -> receiveGift(((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position)).getId(), position,((GameDetailWelfareBean.DataBean.GiftbagsBean) giftAdapter.getData().get(position))))).show();
    });
    // Style 1 also gives both sections a rounded dark background and recolors their titles. Styles
    // other than 0 and 1 keep the layout defaults.
    switch (style){
      case 0:
        myNestedScrollview.setBackgroundColor(Color.parseColor("#F2F2F2"));
        break;
      case 1:
        // The prefix is the alpha part of an #AARRGGBB string, so color must be six hex digits
        // without '#'; otherwise parseColor throws IllegalArgumentException.
        myNestedScrollview.setBackgroundColor(Color.parseColor("#CC"+color));
        llActivity.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corner_black_alpha_70_solid_5_radius_bg));
        llGift.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corner_black_alpha_70_solid_5_radius_bg));
        tvActivityTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
        tvGiftTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
        break;
    }

  }

}
