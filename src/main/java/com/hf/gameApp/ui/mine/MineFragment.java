/*
 * Drives the account tab: each time the fragment is resumed or unhidden, it picks the logged-in or
 * logged-out layout from the stored login flag. When logged in, it asks MinePresenter for account
 * data and fills the labels from values cached in SPUtils. The presenter answers through the
 * MineView callbacks, which write straight into the bound views; onUserInfoLoaded also stores the
 * nick name and avatar back into SPUtils before redrawing. The three game-list click handlers
 * share myGameList and h5GameCount as set by the latest presenter callbacks. Views are bound by
 * MineFragment_ViewBinding, so they are null after unbind.
 */
package com.hf.gameApp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.g;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RecentPlayAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.MineBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.constants.AppInfo;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.mvp.presenter.MinePresenter;
import com.hf.gameApp.mvp.view.MineView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.customer_service.CustomerServiceActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.mine.my_game.MyGameActivity;
import com.hf.gameApp.ui.mine.my_wallet.MyWalletActivity;
import com.hf.gameApp.ui.mine.setting.SettingActivity;
import com.hf.gameApp.ui.personal_center.my_vouchers.MyVouchersActivity;
import com.hf.gameApp.ui.welfare.gifepackage.GiftPackageActivity;
import com.hf.gameApp.update_app.AppUpdateHelper;
import com.hf.gameApp.utils.MessageUtils;
import com.hf.gameApp.widget.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_downloading_count)
    TextView tvDownloadingCount;
    @BindView(R.id.tv_already_install)
    TextView tvAlreadyInstall;
    @BindView(R.id.tv_h5)
    TextView tvH5;

    /**
     * Last list given to showInstalledGames; it has no initial value, so it is null until the
     * presenter delivers one, and it is handed as-is to MyGameActivity by the three game-list
     * handlers.
     */
    private List<MineBean.DataBean.MyGameBean> myGameList;
    /**
     * Last value from setH5GameCount, forwarded to MyGameActivity; 0 until the presenter reports a
     * count.
     */
    private int h5GameCount = 0;

    @BindView(R.id.mine_un_login_layout)
    View mineUnLoginLayout;
    @BindView(R.id.mine_already_login_layout)
    View mineAlreadyLoginLayout;
    @BindView(R.id.header_icon)
    CircleImageView headerIcon;
    @BindView(R.id.tv_username)
    TextView username;
    @BindView(R.id.view_un_read_point)
    View unReadPoint;


    @Override
    public BasePresenterImpl createPresenter() {
        return createMinePresenter();
    }

    /**
     * mPresenter is cast to MinePresenter in onHiddenChanged, so createPresenter must return this
     * type.
     */
    public MinePresenter createMinePresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_mine);
    }


    @BindView(R.id.tv_my_gifts_count)
    TextView tvMyGiftsCount;
    @BindView(R.id.money)
    TextView tvMoney;
    @BindView(R.id.tv_my_voucher)
    TextView tvMyVoucher;
    @BindView(R.id.ry_recent_play)
    RecyclerView ryRecentPlay;
    @BindView(R.id.img_no_recent_play)
    ImageView imgNoRecentPlay;


    @Override
    public void onResume() {
        super.onResume();
        // Reuses the visible-state refresh, so coming back to the screen reloads login state,
        // counts and the unread dot the same way as switching back to the tab.
        onHiddenChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The flag defaults to false, so a missing key shows the logged-out layout and skips
            // the presenter request.
            boolean loginKey = SPUtils.getInstance().getBoolean(AppConstants.loginKey, false);
            if (loginKey) {
                mineUnLoginLayout.setVisibility(View.GONE);
                mineAlreadyLoginLayout.setVisibility(View.VISIBLE);
                ((MinePresenter) mPresenter).getMineInfo();
                // Shows cached profile values right away; the presenter callbacks can then
                // overwrite money, and onUserInfoLoaded redraws the name and avatar.
                loadUserInfo();
            } else {
                mineUnLoginLayout.setVisibility(View.VISIBLE);
                mineAlreadyLoginLayout.setVisibility(View.GONE);
            }
            // Runs in both login states, because the downloading count comes from the local
            // DownloadDao.
            refreshDownloadingCount();
            tvCurrentVersion.setText(MessageFormat.format("当前版本{0}", AppInfo.versionName));

            // A new MessageUtils listener is registered on every visible refresh; the dot is set
            // INVISIBLE rather than GONE, so it keeps its layout space.
            new MessageUtils().setOnUnReadListener(new MessageUtils.UnreadListener() {
                @Override
                public void onUnRead(boolean hasUnread) {
                    if (hasUnread) {
                        unReadPoint.setVisibility(View.VISIBLE);
                    } else {
                        unReadPoint.setVisibility(View.INVISIBLE);
                    }

                }
            });
        }
    }

    /**
     * Reads profile values cached in SPUtils and shows them. The display name prefers nick_name;
     * when that is empty it falls back to username for loginFlag 1 or 2 and to phone for 3. Any
     * other loginFlag leaves the name label unchanged. Example: loginFlag 3 with an empty
     * nick_name shows the stored phone.
     */
    private void loadUserInfo() {
        String headPortrait = SPUtils.getInstance().getString("head_portrait");
        String userName = SPUtils.getInstance().getString("username");
        String phone = SPUtils.getInstance().getString("phone");
        String money = SPUtils.getInstance().getString("money");
        String nick_name = SPUtils.getInstance().getString("nick_name");
        // Defaults to 1 when no flag was stored, which selects the username fallback.
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        tvMoney.setText(money);
        // An empty or missing avatar URL loads the bundled default head image instead.
        if (!TextUtils.isEmpty(headPortrait)) {
            Glide.with(this).load(headPortrait).into(headerIcon);
        } else {
            Glide.with(this).load(R.drawable.default_head_image_icon).into(headerIcon);
        }
        switch (loginFlag) {
            case 1:
                if (!TextUtils.isEmpty(nick_name)) {
                    username.setText(nick_name);
                } else {
                    username.setText(userName);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(nick_name)) {
                    username.setText(nick_name);
                } else {
                    username.setText(userName);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(nick_name)) {
                    username.setText(nick_name);
                } else {
                    username.setText(phone);
                }
                break;
        }
    }

    @OnClick(R.id.customer_service_img)
    public void toCustom() {
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @OnClick(R.id.message)
    public void toMessage() {
        // Opens notices when SPUtils.c on the login key returns true, otherwise the login screen.
        if (SPUtils.getInstance().c(AppConstants.loginKey)) {
            ActivityUtils.startActivity(NoticeActivity.class);
        } else {
            ActivityUtils.startActivity(AccountLoginActivity.class);
        }
    }

    @OnClick(R.id.click_login)
    public void clickLogin() {
        ActivityUtils.startActivity(AccountLoginActivity.class);
    }

    @OnClick(R.id.quick_register)
    public void register() {
        ActivityUtils.startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.setting)
    public void setting() {
        ActivityUtils.startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.my_wallet_layout)
    public void toMyWallet() {
        ActivityUtils.startActivity(MyWalletActivity.class);
    }

    @OnClick(R.id.my_gifts_layout)
    public void toMyGifts() {
        ActivityUtils.startActivity(GiftPackageActivity.class);
    }

    @OnClick(R.id.ry_my_voucher_layout)
    public void toMyVoucher() {
        ActivityUtils.startActivity(MyVouchersActivity.class);
    }

    @OnClick(R.id.installed_layout)
    public void toInstalled() {
        // All three game-list entries open MyGameActivity and differ only in flag: 0 here, 1 for
        // downloading, 2 for H5. Each passes the current h5GameCount and myGameList.
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        bundle.putInt("h5GameCount", h5GameCount);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myGameList);
        ActivityUtils.startActivity(bundle, MyGameActivity.class);
    }

    @OnClick(R.id.downloading_layout)
    public void toDownloading() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putInt("h5GameCount", h5GameCount);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myGameList);
        ActivityUtils.startActivity(bundle, MyGameActivity.class);
    }

    @OnClick(R.id.h5_game_layout)
    public void toH5Game() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 2);
        bundle.putInt("h5GameCount", h5GameCount);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myGameList);
        ActivityUtils.startActivity(bundle, MyGameActivity.class);
    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }


    @Override
    public void setMyGiftsCount(int count) {
        tvMyGiftsCount.setText(String.valueOf(count));
    }

    @Override
    public void setMoney(double money) {
        // Replaces the cached money string set by loadUserInfo; String.valueOf on a double shows
        // 12.5 as "12.5" and 3 as "3.0".
        tvMoney.setText(String.valueOf(money));
    }

    @Override
    public void setMyVoucherCount(int count) {
        tvMyVoucher.setText(String.valueOf(count));
    }

    /**
     * Keeps the list for the game-list screens and counts entries whose open-game tag is non-empty
     * and for which g.a returns non-null. Example: three tagged entries, two with a non-null g.a
     * result, shows 2.
     */
    @Override
    public void showInstalledGames(List<MineBean.DataBean.MyGameBean> list) {
        this.myGameList = list;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            // Entries with an empty tag are skipped before g.a is called.
            if (!TextUtils.isEmpty(this.myGameList.get(i).getOpenGameTag())) {
                if (g.a(this.myGameList.get(i).getOpenGameTag()) != null) {
                    count++;
                }
            }
        }
        tvAlreadyInstall.setText(String.valueOf(count));
    }

    /**
     * Counts local download records whose package name gives a null g.a result and shows that
     * count. The DAO query runs before the label check, and nothing is shown while the label is
     * unbound.
     */
    public void refreshDownloadingCount() {
        List<DownloadRecord> downloadList = DownloadDao.queryAll();
        if (tvDownloadingCount != null) {
            int count = 0;
            for (int i = 0; i < downloadList.size(); i++) {
                if (g.a(downloadList.get(i).getPackageName()) == null) {
                    count++;
                }
            }
            tvDownloadingCount.setText(String.valueOf(count));
        }
    }

    @Override
    public void setH5GameCount(int count) {
        // Stored as well as shown, so the game-list bundles can carry it.
        h5GameCount = count;
        tvH5.setText(String.valueOf(count));
    }

    /**
     * Builds a new adapter and three-column grid on every call; an empty list shows the
     * placeholder image, whose click switches tabs.
     */
    @Override
    public void showRecentPlay(final List<MineBean.DataBean.LatelyPlayBean> list) {
        if (list.size() == 0) {
            imgNoRecentPlay.setVisibility(View.VISIBLE);
        } else {
            imgNoRecentPlay.setVisibility(View.GONE);
        }
        RecentPlayAdapter adapter
                = new RecentPlayAdapter(R.layout.item_recent_play, list);
        ryRecentPlay.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.notifyDataSetChanged();
        ryRecentPlay.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Copies the tapped entry's game type, id (turned into a string) and play type
                // into a GameBean, read from the list captured when the adapter was built, and
                // opens the detail screen with it under "intent_tag".
                Bundle bundle = new Bundle();
                GameBean bean = new GameBean();
                bean.setGameType(list.get(i).getGameType());
                bean.setGameId(list.get(i).getGameId() + "");
                bean.setPlayType(list.get(i).getPlayType());
                bundle.putParcelable("intent_tag", bean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
            }
        });
    }

    @OnClick(R.id.img_no_recent_play)
    public void toClassify() {
        // Requires the host to be MainActivity; requireNonNull throws when the fragment is
        // detached. Tab index 1 is selected.
        MainActivity mainActivity = (MainActivity) Objects.requireNonNull(getActivity());
        mainActivity.selectTab(1);
    }

    @Override
    public void onUserInfoLoaded(MineBean.DataBean.UserBean userBean) {
        // Stores the new values first, because loadUserInfo reads only from SPUtils.
        SPUtils.getInstance().put("nick_name", userBean.getNick_name());
        SPUtils.getInstance().put("head_portrait", userBean.getHead_portrait());
        loadUserInfo();
    }


    @OnClick(R.id.check_update)
    public void checkUpdate() {
        AppUpdateHelper.checkUpdate(getActivity(), true);
    }
}
