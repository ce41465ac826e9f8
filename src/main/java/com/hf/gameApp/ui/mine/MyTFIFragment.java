/*
 * Renders the "mine" page: login state, nickname, avatar, bound phone and balance, plus entries to
 * recharge, wallet, gifts, password change, settings and customer service. Each onResume reads
 * is_login and the stored User from SPUtils, redraws through updateLoginUi and refreshLoginState,
 * and asks MinePresenter for fresh user info. The MineView callbacks showBalance and showAvatar
 * then update the balance and the avatar. Changing the avatar takes two activity results: the
 * album picker returns under code 999 and the crop under 998, and each cropped file is uploaded
 * and its path remembered. Entries that need an account check the isLogin flag and send logged-out
 * users to LoginActivity.
 */
package com.hf.gameApp.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.entity.User;
import com.hf.gameApp.mvp.presenter.MinePresenter;
import com.hf.gameApp.mvp.view.MineView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.tools.QQLoginUtils;
import com.hf.gameApp.tools.SweetDialogUtils;
import com.hf.gameApp.ui.mine.customer_service.CustomerServiceActivity;
import com.hf.gameApp.ui.mine.myGifts.MyGiftActivity;
import com.hf.gameApp.ui.mine.myWallet.WalletActivity;
import com.hf.gameApp.ui.mine.rechargeCentre.VoucherCenterActivity;
import com.hf.gameApp.ui.mine.setting.SettingActivity;
import com.hf.gameApp.view.Dialog2Btn;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.imageLoader.ImageLoader;
import com.yang.commonUtils.klog.KLog;
import com.yang.commonUtils.view.CircleImageView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;
import com.yanzhenjie.durban.Controller;

import java.io.File;
import java.util.ArrayList;

public class MyTFIFragment extends BaseFragment implements MineView {

    @BindView(R.id.btnLogin)//登录按钮
    Button btnLogin;

    @BindView(R.id.txtRecharge)//充值中心
    TextView txtRecharge;
    @BindView(R.id.txtRevise)//修改密码
            TextView txtRevise;
    @BindView(R.id.txtSet)//设置
            TextView txtSet;
    //个人信息
    @BindView(R.id.cimgIcon)//头像
            CircleImageView cimgIcon;
    @BindView(R.id.txtName)//昵称
            TextView txtName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.txtLogout)//退出登录
    TextView txtLogout;
    @BindView(R.id.lLayoutPrice)
            LinearLayout lLayoutPrice;
    @BindView(R.id.txtMyPrice)
    TextView     txtMyPrice;
    @BindView(R.id.txtPrice)//价格值
            TextView  txtPrice;
    @BindView(R.id.rLayoutRecharge)
    RelativeLayout rLayoutRecharge;
    /**
     * Cached copy of the stored User, reloaded from SPUtils in onResume, updateLoginUi and
     * showBalance. refreshLoginState reads it, so it may be null there and each login type checks
     * for that.
     */
    private User      user;
    @BindView(R.id.rLayoutMyprice)
            RelativeLayout rLayoutMyprice;
    @BindView(R.id.rLayoutGift)//禮包
            RelativeLayout rLayoutGift;
    @BindView(R.id.txtGift)
    TextView     txtGift;
    @BindView(R.id.rLayoutService)//客服
            RelativeLayout    rLayoutService;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout    rLayoutTitleBar;  // 标题部分布局
    @BindView(R.id.imgPrice)
    ImageView         imgPrice;  // 我的钱包图标
    @BindView(R.id.imgRecharge)
    ImageView         imgRecharge;// 充值中心图标
    @BindView(R.id.imgGift)
    ImageView         imgGift;// 礼包图标
    @BindView(R.id.txtService)
    TextView          txtService;
    @BindView(R.id.txtBindPhone)
    TextView          txtBindPhone;
    @BindView(R.id.imgService)
    ImageView         imgService;    //客服的图标
    @BindView(R.id.rLayoutPhone)
    RelativeLayout    rLayoutPhone;//绑定手机号控件布局

    /**
     * Created and attached in initPresenter; used for the user-info request and for avatar
     * uploads.
     */
    private MinePresenter presenter;

    @Override
    protected void setLayout() {
        setContentLayout(R.layout.fragment_my_tfi);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new MinePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        // Order matters here. updateLoginUi first sets visibility and reloads user, and then the
        // user field is read again. After that the info request is sent, and refreshLoginState
        // fills the per-login-type fields from that user.
        super.onResume();
        updateLoginUi(SPUtils.getInstance().getBoolean(getResources().getString(R.string.is_login),
                        false));
        user = SPUtils.getInstance().getObjectData(User.class);
        if (user == null) {
            KLog.i("MyTFIFragment", "user  == null");
        } else {
            KLog.i("MyTFIFragment", "user  = " + user.toString());
        }
        loadUserInfo();
        refreshLoginState();
    }

    private void loadUserInfo() {
        // The request is sent only while the "isLogin" flag is set, so a logged-out page never
        // triggers it.
        if (SPUtils.getInstance().getBoolean("isLogin", false)) {
            presenter.requestUserInfo();
        }
    }

    /**
     * 退出账号
     */
    private void showLogoutDialog(Activity activity) {
        // Confirming clears the session through CommonUtils.exitLogin, signs out of QQ and resets
        // the page with updateLoginUi(false). Cancel only closes the dialog.
        SweetDialogUtils.getInstance().showDialog2Btn(activity, "退出账号", new Dialog2Btn.Dialog2BtnListener() {
            @Override
            public void onPositiveListener(Dialog2Btn dialog2Btn) {
                SPUtils.getInstance().savaBoolean("ext_sweet", true);
                CommonUtils.exitLogin();
                // A QQ instance is built from this fragment's context immediately before qqLogout
                // is called on the host activity.
                QQLoginUtils.getInstance().createQQInstance(getContext());
                QQLoginUtils.getInstance().qqLogout(getActivity());
                updateLoginUi(false);
                ToastUtils.showShortToast("下次再见");
                dialog2Btn.dismiss();
            }

            @Override
            public void onCancelListener(Dialog2Btn dialog2Btn) {
                dialog2Btn.dismiss();
            }
        });
    }

    /**
     * Fills name, phone row, avatar and balance according to the stored "loginFlag". Types 1 and 2
     * differ only in the fallback avatar field (headimgurl or figureurl) used when head_portrait
     * is empty. Type 3 shows user_name, uses updatePhoneUi and loads head_portrait only when it
     * starts with "http". For types 1 to 3 nothing is drawn when user is null.
     */
    private void refreshLoginState() {
        switch (SPUtils.getInstance().getInt("loginFlag")) {
            case 1:
                rLayoutPhone.setVisibility(View.VISIBLE);
                if (user != null) {
                    txtName.setText(user.getNickname());//设置昵称
                    String mobile = user.getUser_phone();
                    // A null phone becomes empty so the checks below cannot throw. An empty phone
                    // shows the bind prompt in bold blue, while a stored number is shown in normal
                    // grey and the label changes.
                    if (mobile == null) {
                        mobile = "";
                    }
                    txtBindPhone.setVisibility(View.VISIBLE);
                    if (mobile.equals("") || mobile.length() < 1) {
                        tvPhone.setText("手机");
                        txtBindPhone.setText("绑定手机");
                        txtBindPhone.setTextColor(0xff1786fb);
                        txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tvPhone.setText("绑定手机");
                        txtBindPhone.setText(mobile);
                        txtBindPhone.setTextColor(0xff989898);
                        txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    // An uploaded head portrait comes first; a null or empty one falls back to the
                    // headimgurl field, and type 2 below uses figureurl instead.
                    String url = user.getHead_portrait();
                    if (url == null || "".equals(url)) {
                        ImageLoader.getInstance().displayFromNet(this.getContext(), user
                                        .getHeadimgurl(), cimgIcon);
                    } else {
                        ImageLoader.getInstance().displayFromNet(this.getContext(), user
                                        .getHead_portrait(), cimgIcon);
                    }
                    txtPrice.setText(user.getMoneyStr());
                }
                break;
            case 2:
                rLayoutPhone.setVisibility(View.VISIBLE);
                if (user != null) {
                    txtName.setText(user.getNickname());//设置昵称
                    String mobile = user.getUser_phone();
                    if (mobile == null) {
                        mobile = "";
                    }

                    txtBindPhone.setVisibility(View.VISIBLE);
                    if (mobile.equals("") || mobile.length() < 1) {
                        tvPhone.setText("手机");
                        txtBindPhone.setText("绑定手机");
                        txtBindPhone.setTextColor(0xff1786fb);
                        txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tvPhone.setText("绑定手机");
                        txtBindPhone.setText(mobile);
                        txtBindPhone.setTextColor(0xff989898);
                        txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    String url = user.getHead_portrait();
                    if (url == null || "".equals(url)) {
                        ImageLoader.getInstance().displayFromNet(this.getContext(), user
                                        .getFigureurl(), cimgIcon);
                    } else {
                        ImageLoader.getInstance().displayFromNet(this.getContext(), user
                                        .getHead_portrait(), cimgIcon);
                    }
                    txtPrice.setText(user.getMoneyStr());
                }
                break;
            case 3:
                rLayoutPhone.setVisibility(View.VISIBLE);
                if (user != null) {
                    txtName.setText(user.getUser_name());//设置昵称

                    txtBindPhone.setVisibility(View.VISIBLE);
                    updatePhoneUi(user.getUser_phone());


                    String url = user.getHead_portrait();
                    if (url == null) url = "";
                    // Null becomes "" first, so a null value or any value not starting with "http"
                    // shows the default drawable instead of a network image.
                    if (url.startsWith("http")) {
                        ImageLoader.getInstance().displayFromNet(this.getContext(),
                                        url, cimgIcon);
                    } else {
                        ImageLoader.getInstance().displayFromLocal(getContext(), cimgIcon,
                                        R.drawable
                                                        .default_icon);
                    }
                    txtPrice.setText("" + user.getMoneyStr());
                }
                break;
            default:
                KLog.i("MyTFIFragment", "用户未登录");
                // Any flag other than 1, 2 or 3 forces the logged-out layout, even if is_login was
                // true in onResume.
                updateLoginUi(false);
                break;
        }
    }

    /**
     * true shows the logged-in layout and reloads user. It also shows the locally chosen avatar
     * file when personSelectIcon is set, updates the phone row and hides password change for
     * login_flag 1 or 2. false shows the login button and password change, hides the price, logout
     * and phone rows, and restores the default icon, prompt text, "0.00" and bind label.
     */
    private void updateLoginUi(boolean flag) {
        if (flag) {
            btnLogin.setVisibility(View.GONE);
            lLayoutPrice.setVisibility(View.VISIBLE);
            txtLogout.setVisibility(View.VISIBLE);
            rLayoutPhone.setVisibility(View.VISIBLE);

            user = SPUtils.getInstance().getObjectData(User.class);
            //选择的头像
            String personSelectIcon = SPUtils.getInstance().getString(getString(R.string
                            .personSelectIcon), "");
            // The path saved by the last crop is shown at once; refreshLoginState, which onResume
            // calls next, may then replace it with a network or default image.
            if (!personSelectIcon.isEmpty()) {
                File file = new File(personSelectIcon);
                ImageLoader.getInstance().displayFromFile(getContext(), cimgIcon, file);
            }
            String mobile = user != null ? user.getUser_phone() : null;
            updatePhoneUi(mobile);

            int flag1 = SPUtils.getInstance().getInt(getString(R.string.login_flag));
            // Login types 1 and 2 hide the change-password entry; any other value shows it.
            if (flag1 == 1 || flag1 == 2) {
                txtRevise.setVisibility(View.GONE);
            } else {
                txtRevise.setVisibility(View.VISIBLE);
            }
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            txtRevise.setVisibility(View.VISIBLE);
            lLayoutPrice.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);
            rLayoutPhone.setVisibility(View.GONE);

            cimgIcon.setImageResource(R.drawable.default_icon);
            txtName.setText("登录后才能享有游戏福利哦~");//设置昵称
            txtPrice.setText("0.00");
            txtBindPhone.setText("绑定手机");
        }
    }

    @OnClick({R.id.btnLogin, R.id.txtRecharge, R.id.txtRevise, R.id.txtSet, R.id.cimgIcon, R
                    .id.txtLogout, R.id.rLayoutRecharge, R.id.rLayoutMyprice, R.id.rLayoutGift, R
                    .id.rLayoutService, R.id.rLayoutPhone})
    public void onViewClicked(View view) {
        // Read once per click. Recharge, password change, wallet and gifts go ahead only when it
        // is true; otherwise they show a please-log-in toast and open LoginActivity.
        boolean flag = SPUtils.getInstance().getBoolean("isLogin");
        switch (view.getId()) {
            //各种跳转
            case R.id.rLayoutRecharge://充值
                if (flag) {
                    ActivityUtils.startActivity(getActivity(), VoucherCenterActivity.class);
                } else {
                    ToastUtils.showLongToast("请您先登录...");
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.txtLogout://退出
                showLogoutDialog(getActivity());
                break;
            // Opens the album picker for a single image, in 3 columns with the camera enabled,
            // under request code 999. onActivityResult hands that result to startCrop.
            case R.id.cimgIcon://设置头像
                ((AlbumWrapper) Album.album(this)
                     .requestCode(999)
                     .toolBarColor(ContextCompat.getColor(getActivity(), R.color.statusBarColor))
                     .statusBarColor(ContextCompat.getColor(getActivity(), R.color.statusBarColor))
                     .navigationBarColor(ContextCompat.getColor(getActivity(), R.color.statusBarColor)
                                    )
                     .title("选择图片")
                     .selectCount(1)
                     .columnCount(3)
                     .camera(true))
                     .start(999);
                break;
            case R.id.btnLogin://登录
                ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.rLayoutPhone:
                // The value is stored before BindPhoneActivity starts, so it is already in place
                // when that page opens.
                SPUtils.getInstance().savaString("account", "bindphone");
                ActivityUtils.startActivity(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.txtRevise://修改密码
                if (flag) {
                    ActivityUtils.startActivity(getActivity(), ChangePasswordActivity.class);
                } else {
                    ToastUtils.showLongToast("请您先登录...");
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.txtSet://设置
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.rLayoutMyprice://我的钱包
                if (flag) {
                    ActivityUtils.startActivity(getActivity(), WalletActivity.class);
                } else {
                    ToastUtils.showLongToast("请您先登录...");
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rLayoutGift://礼包
                if (flag) {
                    startActivity(new Intent(getActivity(), MyGiftActivity.class));
                } else {
                    ToastUtils.showLongToast("请您先登录...");
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rLayoutService://客服
                ActivityUtils.startActivity(getActivity(), CustomerServiceActivity.class);
                break;
        }
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showAvatar(File file) {
        ImageLoader.getInstance().displayFromFile(getContext(), cimgIcon, file);
    }

    /**
     * Writes the new balance into the stored User before showing it, so a later refreshLoginState
     * shows the same value through getMoneyStr. When no User is stored, only the label changes.
     * The up_wallet flag is cleared after the display.
     */
    @Override
    public void showBalance(double balance) {
        user = SPUtils.getInstance().getObjectData(User.class);
        if (user != null) {
            user.setMoney(balance);
            SPUtils.getInstance().saveObjectData(user);
        }
        txtPrice.setText(CommonUtils.equalZero2DefaultVal(balance, "0.00"));
        SPUtils.getInstance().savaBoolean("up_wallet", false);
    }

    /**
     * Passes the picked paths and the crop directory AppConstants.IMAGE_CROP_PATH to the durban
     * builder and starts it. onActivityResult reads the 998 result back through the same a_2
     * class.
     */
    private void startCrop(ArrayList<String> mPathList) {
        String cropPath = AppConstants.IMAGE_CROP_PATH;
        com.yanzhenjie.durban.a_2.a(this)
         .b(ContextCompat.getColor(getActivity(), R.color.statusBarColor))
         .a(ContextCompat.getColor(getActivity(), R.color.statusBarColor))
         .c(ContextCompat.getColor(getActivity(), R.color.statusBarColor))
         .a(mPathList)
         .a(cropPath)
         .a(300, 300)
         .a(1.0F, 1.0F)
         .e(0)
         .f(90)
         .d(3)
         .a(Controller.a()
                      .a(false)
                      .b(true)
                      .c(true)
                      .d(true)
                      .e(true)
                      .a())
         .g(998)
         .b();
    }

    /**
     * Results without data are ignored. Code 999 carries the album selection, and only a non-empty
     * list starts the crop. Code 998 carries the cropped files: each is uploaded through the
     * presenter and its path is saved as personSelectIcon for updateLoginUi. With several paths,
     * the last one stays saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.i("MyTFIFragment", "onActivityResult");
        if (data != null) {
            if (requestCode == 999) {
                ArrayList<String> mPathList = Album.parseResult(data);
                if (mPathList.size() > 0) {
                    startCrop(mPathList);
                }
            } else if (requestCode == 998) {
                ArrayList<String> mPathList = com.yanzhenjie.durban.a_2.a(data);
                for (String imgUrl : mPathList) {
                    KLog.i("MyTFIFragment", "裁剪后图片地址  :   " + imgUrl);
                    File file = new File(imgUrl);
                    presenter.uploadAvatar(file);
                    SPUtils.getInstance().savaString(getString(R.string.personSelectIcon), imgUrl);
                }
            }
        }
    }

    /**
     * An empty or null number shows the bind prompt in bold blue; otherwise the number appears in
     * normal grey and the row label changes. Cases 1 and 2 of refreshLoginState repeat this logic
     * inline.
     */
    private void updatePhoneUi(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            tvPhone.setText("手机");
            txtBindPhone.setText("绑定手机");
            txtBindPhone.setTextColor(0xff1786fb);
            txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvPhone.setText("绑定手机");
            txtBindPhone.setText(mobile);
            txtBindPhone.setTextColor(0xff989898);
            txtBindPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
