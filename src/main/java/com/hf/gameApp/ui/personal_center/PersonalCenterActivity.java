/*
 * Shows a user's profile page: avatar, name, signature, masked phone, level, fan/follow/collection
 * counts, recently played games and a single comments tab. On each resume the uid from the
 * launching intent is compared with the logged-in uid in preferences to decide whether the page is
 * the viewer's own, which switches between the edit and follow buttons, and the presenter is asked
 * to reload. The presenter answers through the PersonalInfoView callbacks. Follow and unfollow
 * requests go through the presenter while followState is changed locally at once, and a page
 * opened from a user list returns that state as its activity result.
 */
package com.hf.gameApp.ui.personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.adapter.PersonalCenterRecentPlayAdapter;
import com.hf.gameApp.appbar.AppBarStateListener;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.PersonalInfoPresenter;
import com.hf.gameApp.view.PersonalInfoView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.personal_center.collect.MyCollectActivity;
import com.hf.gameApp.ui.personal_center.fans.FansActivity;
import com.hf.gameApp.ui.personal_center.focus.FocusActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.hf.gameApp.widget.PersonalCenterToobarAttachPopupView;
import com.hf.gameApp.widget.ShareBoard;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人中心
 */

public class PersonalCenterActivity extends BaseActivity implements PersonalInfoView {

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_username_header_image)
    LinearLayout llUsernameHeaderImage;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.civ_toolbar_header)
    CircleImageView civToolbarHeader;
    @BindView(R.id.tv_toolbar_username)
    TextView tvToolbarUsername;
    @BindView(R.id.tv_username)
    TextView username;
    @BindView(R.id.tv_my_style_signature)
    TextView myStyleSignature;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_share_menu)
    ImageView ivShareMenu;
    @BindView(R.id.ry_recent_play_game)
    RecyclerView ryRecentPlayGame;
    @BindView(R.id.ctl_tab_layout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_recent_play)
    LinearLayout llRecentPlay;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.btn_edit_info)
    Button btnEditInfo;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_recently_play_title)
    TextView tvRecentlyPlayTitle;
    @BindView(R.id.tv_fan_count)
    TextView tvFanCount;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_collection_count)
    TextView tvCollectionCount;

    /**
     * Uid of the profile being shown, from the "uid" extra; stays null when the intent carries no
     * extras.
     */
    private String userId;
    /**
     * Logged-in uid, re-read in every onResume with "" as the default when none is stored.
     */
    private String currentUid;
    /**
     * 0 means not followed and any other value means followed, as every check here compares
     * against 0; set from the server in showPersonalInfo, changed locally on follow or confirmed
     * unfollow, and returned as "is_follow".
     */
    private int followState;
    /**
     * Starts true and is only recomputed in onResume.
     */
    private boolean isSelf = true;
    private PersonalCommentFragment commentFragment;
    private PersonalCenterRecentPlayAdapter recentPlayAdapter;
    /**
     * Only one title, and its length also sets the pager's offscreen limit.
     */
    private final String[] tabTitles = {"评论"};
    private boolean isFromUser;//标识是否为直接从用户列表跳转过来
    private int fromUserPosition;//从用户列表跳转过来的用户位置
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected BasePresenterImpl createPresenter() {
        // Goes through newPresenter, so overriding that one method changes the presenter this
        // screen casts mPresenter to.
        return newPresenter();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without extras the three fields keep their defaults: null uid, false, position 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("uid");
            // These keys are read back in back() when building the result for the caller.
            isFromUser = extras.getBoolean("is_form_user", false);
            fromUserPosition = extras.getInt("the_position_form_user", 0);
        }
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_center);
        e.a(PersonalCenterActivity.this, ContextCompat.getColor(PersonalCenterActivity.this, R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Kept in a field so onActivityResult can forward results to it.
        commentFragment = PersonalCommentFragment.newInstance(1, userId);
        fragments.add(commentFragment);

        recentPlayAdapter = new PersonalCenterRecentPlayAdapter();
        // Recent games scroll sideways in one row.
        ryRecentPlayGame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ryRecentPlayGame.setAdapter(recentPlayAdapter);

        ArrayTitledFragmentPagerAdapter mTabPagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With one title the limit is 1, so no page is ever destroyed while swiping.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(mTabPagerAdapter);
        mCustomSlidingTabLayout.setViewPager(mViewPager, tabTitles);
        mViewPager.setCurrentItem(0);
    }

    public void showCommentCount(int totalCount) {
        // A total of 0 is skipped, so the tab keeps whatever count it showed before.
        if (totalCount != 0) {
            mCustomSlidingTabLayout.showTabCount(0, totalCount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so logging in through LoginActivity (started from the follow
        // button) is picked up when the user comes back.
        currentUid = SPUtils.getInstance().getString("uid", "");
        // TextUtils.equals treats two nulls as equal, but a null userId against a stored uid such
        // as "42" gives false, showing the follow button.
        isSelf = TextUtils.equals(userId, currentUid);
        btnAttention.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        btnEditInfo.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        if (isSelf) {
            tvRecentlyPlayTitle.setText("我最近在玩");
        } else {
            tvRecentlyPlayTitle.setText("他/她最近在玩");
        }
        ((PersonalInfoPresenter) mPresenter).updatePersonalField(currentUid, userId);
        ((PersonalInfoPresenter) mPresenter).showPersonalError(userId);
        ((PersonalInfoPresenter) mPresenter).showPersonalMessage(userId);

    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Only a page launched from a user list hands back a result; otherwise the page just
        // closes.
        if (isFromUser) {
            Intent intent = new Intent();
            // The caller gets the latest followState, including local follow and unfollow changes
            // made on this page.
            intent.putExtra("is_follow", followState);
            intent.putExtra("the_position_form_user", fromUserPosition);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through back() too, so the result is set whichever way the user leaves.
        back();
    }

    @OnClick(R.id.iv_share_menu)
    public void shareMenu() {
        // The own profile opens the share board; another user's profile opens a popup anchored to
        // the menu icon.
        if (isSelf) {
            new XPopup.Builder(this)
                    .asCustom(new ShareBoard(this)).show();
        } else {
            new XPopup.Builder(this)
                    .a(ivShareMenu)
                    .d(false)
                    .asCustom(new PersonalCenterToobarAttachPopupView(this, (item, str) -> {
                    }))
                    .show();
        }
    }

    @OnClick(R.id.btn_edit_info)
    public void editInfo() {
        // The same event is recorded both in the upload queue and with MobclickAgent, with
        // matching values.
        HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 4, "个人设置", 1));
        ActivityUtils.startActivity(EditInformationActivity.class);
        MobclickAgent.onEvent(PersonalCenterActivity.this, "person_setting", AppAnalysis.getMap("14", "个人中心", "4", "个人设置", "1"));
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Fades the toolbar's avatar and name in as the app bar collapses.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // Fully expanded means the big header is visible, so the toolbar copy is
                    // hidden completely.
                    llUsernameHeaderImage.setAlpha(0);
                }
            }

            @Override
            public void onAppBarIdle(int verticalOffset) {
                // Alpha is the collapsed fraction: an offset of -150 with a total scroll range of
                // 300 gives 150 / 300 = 0.5.
                llUsernameHeaderImage.setAlpha(Math.abs(verticalOffset * 1.0f) / mAppBarLayout.getTotalScrollRange());
            }
        });

        recentPlayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position indexes the adapter's current data list, which showRecentGames
            // replaces.
            Bundle bundle = new Bundle();
            // The game id is stored as a string, unlike the type and play type, which are passed
            // as returned.
            bundle.putString("game_id", String.valueOf(recentPlayAdapter.getData().get(position).getGameId()));
            bundle.putString("game_type", recentPlayAdapter.getData().get(position).getGameType());
            bundle.putString("game_play_type", recentPlayAdapter.getData().get(position).getPlayType());
            ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            // Game name and id go into both analytics records next to the fixed page and action
            // values.
            HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 13, "最近玩过", 1, recentPlayAdapter.getData().get(position).getGameName(), String.valueOf(recentPlayAdapter.getData().get(position).getGameId())));
            MobclickAgent.onEvent(PersonalCenterActivity.this, "person_played", AppAnalysis.getMap("14", "个人中心", "13", "最近玩过", "1", recentPlayAdapter.getData().get(position).getGameName(), String.valueOf(recentPlayAdapter.getData().get(position).getGameId())));

        });
    }

    /**
     * 初始化presenter
     */
    protected PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public void pageStatusManager(int flag) {

    }

    @Override
    public void showPersonalInfo(PersonalInfoBean.DataBean bean) {
        // Server value replaces any local change made by a follow or unfollow click.
        followState = bean.getIsFollow();
        if (followState == 0) {
            btnAttention.setText("关注");
        } else {
            btnAttention.setText("已关注");
        }

        // With no avatar URL both the header and the toolbar avatar fall back to the bundled
        // default image.
        if (TextUtils.isEmpty(bean.getInfo().getHead_portrait())) {
            civHeader.setImageResource(R.mipmap.user_default_avatar);
            civToolbarHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(bean.getInfo().getHead_portrait(), civHeader);
            GlideUtil.showImage(bean.getInfo().getHead_portrait(), civToolbarHeader);
        }
        // An empty nickname, signature or phone leaves those views with whatever text they already
        // hold.
        if (!TextUtils.isEmpty(bean.getInfo().getNick_name())) {
            tvToolbarUsername.setText(bean.getInfo().getNick_name());
            username.setText(bean.getInfo().getNick_name());
        }

        if (!TextUtils.isEmpty(bean.getInfo().getIntroduce())) {
            myStyleSignature.setText(bean.getInfo().getIntroduce());
        }

        if (!TextUtils.isEmpty(bean.getInfo().getUser_phone())) {
            int length = bean.getInfo().getUser_phone().length();
            // Keeps the first three and last characters after index 7: "13812345678" becomes "138"
            // + "****" + "5678" = "138****5678".
            String replacePhone = bean.getInfo().getUser_phone().substring(0, 3) + "****" + bean.getInfo().getUser_phone().substring(7, length);
            tvAccount.setText(MessageFormat.format("账号：{0}", replacePhone));
        }

        // A grade of 3 is shown as "Lv3".
        tvVip.setText(MessageFormat.format("Lv{0}", bean.getInfo().getGrade()));

        // Only for the viewer's own profile are avatar, nickname and phone written to preferences
        // under these keys.
        if (isSelf) {
            SPUtils.getInstance().put("head_portrait", bean.getInfo().getHead_portrait());
            SPUtils.getInstance().put("nick_name", bean.getInfo().getNick_name());
            SPUtils.getInstance().put("user_phone", bean.getInfo().getUser_phone());
        }

    }

    @Override
    public void showRecentGames(List<RecentPlayGameBean.DataBean> dataList) {
        // An empty list hides the whole recent-play section instead of showing an empty row.
        llRecentPlay.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
        recentPlayAdapter.setNewData(dataList);
        recentPlayAdapter.notifyDataSetChanged();
    }

    /**
     * The button text and toast depend on followState, which onClick sets to 1 after a follow
     * request and the unfollow dialog sets to 0 on confirm. So 1 gives "已关注" with a follow-success
     * toast, and 0 gives "关注" with an unfollow-success toast.
     */
    @Override
    public void showLoading() {
        ((PersonalInfoPresenter) mPresenter).showPersonalMessage(userId);
        if (followState == 0) {
            btnAttention.setText("关注");
            ToastUtils.a("取消关注成功");
        } else {
            btnAttention.setText("已关注");
            ToastUtils.a("关注成功");
        }
    }

    @Override
    public void showStatisticsCount(PersionStatisticsCountBean.DataBean bean) {
        // Each total is shown as a plain number with no formatting.
        tvFanCount.setText(String.valueOf(bean.getFansTotal()));
        tvAttentionCount.setText(String.valueOf(bean.getFollowTotal()));
        tvCollectionCount.setText(String.valueOf(bean.getCollectTotal()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to the comment fragment.
        if (commentFragment != null) {
            commentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.ll_fan_layout, R.id.ll_attention, R.id.btn_attention, R.id.ll_collection,})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The fans, follows and collections screens all receive the shown profile's uid, not the
        // viewer's.
        bundle.putString("uid", userId);
        switch (view.getId()) {
            case R.id.ll_fan_layout:
                //粉丝
                ActivityUtils.startActivity(bundle, FansActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 17, "粉丝", 1));
                break;
            case R.id.ll_attention:
                //关注
                ActivityUtils.startActivity(bundle, FocusActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 18, "关注", 1));
                break;
            case R.id.ll_collection:
                //收藏
                ActivityUtils.startActivity(bundle, MyCollectActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 19, "收藏", 1));
                break;
            case R.id.btn_attention:
                // When not logged in, the login screen opens and no follow request is sent, so
                // followState is unchanged.
                if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    // Following happens at once and followState becomes 1 right after the request
                    // is handed to the presenter.
                    if (followState == 0) {
                        ((PersonalInfoPresenter) mPresenter).loadPersonalCenter(1, userId, currentUid);
                        followState = 1;
                        HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 20, "点击关注", 1, "1"));
                    } else {
                        //取消关注
                        showUnfollowDialog();
                        HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 20, "点击关注", 1, "0"));
                    }

                }
                break;
        }
    }

    /**
     * Confirm sends an unfollow request (first argument 0) and sets followState to 0; cancel does
     * nothing.
     */
    private void showUnfollowDialog() {
        new XPopup.Builder(this)
                .asCustom(new CustomNormalDialog(this, getString(R.string.warm_tip), "您确定取消关注吗?", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        ((PersonalInfoPresenter) mPresenter).loadPersonalCenter(0, userId, currentUid);
                        followState = 0;
                    }

                    @Override
                    public void cancel() {

                    }
                }))
                .show();
    }

}
