/*
 * Side drawer for the account menu, built on the XPopup drawer. initPopupContent finds the header,
 * nickname and logout views, wires every row, then calls initView, which paints the login state
 * stored through SPUtils. The boolean under PrefKeys.LOGIN_SUCCESS decides every branch: rows that
 * need an account open LoginActivity while it is false. Most rows dismiss the drawer after
 * starting their screen. Logout blanks the stored login values, clears the flag, repaints,
 * notifies the listener and then closes.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.personal_center.feedback.FeedBackActivity;
import com.hf.gameApp.ui.personal_center.my_vouchers.MyVouchersActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.webview.H5WebActivity;
import com.hf.gameApp.update_app.UpdateChecker;
import com.hf.gameApp.utils.GlideUtil;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * 侧拉菜单：头像和昵称（个人中心）、我的代金券、意见反馈、检查更新、关于我们、退出登录。
 * 个人中心、代金券和反馈需要登录，未登录时打开登录页。
 */
public class CustomDrawerPopupView extends DrawerPopupView {
    /**
     * The login keys cleared on logout, as the login screens write them.
     */
    private static final String[] LOGIN_KEYS = {"uid", "sid", "pwd", "account", "money", "user_email",
            "user_name", "head_portrait", "nick_name", "user_phone", "vip_grade"};

    /**
     * Optional. Only the logout row calls it, and a null listener is skipped.
     */
    private OnDrawerListener listener;
    private CircleImageView civHeader;
    private TextView tvNickname;
    private TextView tvLogout;

    public CustomDrawerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so the listener can be chained onto the constructor before the popup is shown.
     */
    public CustomDrawerPopupView setListener(OnDrawerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.drawer_personal_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        civHeader = findViewById(R.id.civ_drawer_header);
        tvNickname = findViewById(R.id.tv_drawer_nickname);
        tvLogout = findViewById(R.id.tv_drawer_logout);

        // The whole user row opens the personal centre and passes the stored uid under the "uid"
        // key. A logged-out user is sent to login instead.
        findViewById(R.id.ll_drawer_user).setOnClickListener(v -> {
            if (isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", SPUtils.getInstance().getString("uid"));
                ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
            dismiss();
        });
        findViewById(R.id.tv_drawer_voucher).setOnClickListener(v -> {
            ActivityUtils.startActivity(isLoggedIn() ? MyVouchersActivity.class : LoginActivity.class);
            dismiss();
        });
        findViewById(R.id.tv_drawer_feedback).setOnClickListener(v -> {
            ActivityUtils.startActivity(isLoggedIn() ? FeedBackActivity.class : LoginActivity.class);
            dismiss();
        });
        // Unlike the other rows, the update check leaves the drawer open.
        findViewById(R.id.tv_drawer_update).setOnClickListener(v -> UpdateChecker.checkUpdate(getContext(), true, true, null));
        findViewById(R.id.tv_drawer_about).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于我们");
            bundle.putString("url", ApiUrls.aboutPageUrl);
            ActivityUtils.startActivity(bundle, H5WebActivity.class);
            dismiss();
        });
        tvLogout.setOnClickListener(v -> {
            // Keys are overwritten with empty strings rather than removed, so later getString
            // calls return "" and initView treats the avatar and nickname as missing.
            for (String key : LOGIN_KEYS) {
                SPUtils.getInstance().put(key, "");
            }
            SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, false);
            // Repaints at once, so the drawer shows the logged-out state if it is opened again.
            initView();
            if (listener != null) {
                listener.exitLogin();
            }
            dismiss();
        });
        initView();
    }

    /**
     * Shows the stored login state; the tabs call it on resume, also before the drawer was first opened.
     */
    public void initView() {
        // civHeader stays null until initPopupContent has run. Calls made before the drawer was
        // first opened therefore do nothing.
        if (civHeader == null) {
            return;
        }
        boolean loggedIn = isLoggedIn();
        String headPortrait = SPUtils.getInstance().getString("head_portrait");
        // A stored portrait is ignored while logged out, so a leftover URL never shows on the
        // logged-out header.
        if (!loggedIn || TextUtils.isEmpty(headPortrait)) {
            civHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(headPortrait, civHeader);
        }
        String nickName = SPUtils.getInstance().getString("nick_name");
        // Logged in with an empty nick_name, the stored user_name is shown. Logged out, the login
        // prompt is shown whatever is stored.
        tvNickname.setText(loggedIn ? (TextUtils.isEmpty(nickName) ? SPUtils.getInstance().getString("user_name") : nickName) : "点击登录");
        tvLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    private static boolean isLoggedIn() {
        // SPUtils returns false for a missing key, so a fresh install counts as logged out.
        return SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS);
    }

    public interface OnDrawerListener {
        void exitLogin();
    }
}
