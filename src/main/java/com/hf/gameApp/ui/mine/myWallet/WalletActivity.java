/*
 * Shows the user's wallet balance and leads to the recharge screen. initPresenter builds a
 * WalletPresenterImpl and attaches this activity as its WalletView. onResume then asks the
 * presenter for wallet data each time, and the presenter answers through showWalletData or
 * showMessage. Tapping the recharge label opens the recharge screen when the stored "isLogin" flag
 * is set, and the login screen otherwise.
 */
package com.hf.gameApp.ui.mine.myWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.MVPWalletBean;
import com.hf.gameApp.mvp.presenter.WalletPresenter;
import com.hf.gameApp.mvp.impl.WalletPresenterImpl;
import com.hf.gameApp.mvp.view.WalletView;
import com.hf.gameApp.ui.mine.LoginActivity;
import com.hf.gameApp.ui.mine.rechargeCentre.VoucherCenterActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

public class WalletActivity extends BaseActivity implements WalletView {

    /**
     * Created in initPresenter; onResume relies on it already being set when it requests data.
     */
    private WalletPresenter presenter;

    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;

    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;

    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtRecharge)
    TextView txtRecharge;
    @BindView(R.id.rLayout1)
    RelativeLayout rLayout1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    public void showWalletData(MVPWalletBean mv, String moneyMsg) {
        KLog.i("WalletActivity", "getWalletDataSuccess: moneyMsg:" + moneyMsg);
        // Only the bean's balance string reaches the screen; moneyMsg is just logged.
        txtPrice.setText(mv.getHFMoeny());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    protected void initPresenter() {
        presenter = new WalletPresenterImpl();
        // Attaching the view before any request lets the presenter deliver results to
        // showWalletData and errors to showMessage.
        presenter.attachView((WalletView) WalletActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than once in initView refreshes the balance whenever the activity
        // comes back to the foreground, for example after leaving the recharge screen.
        presenter.getWalletData(WalletActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitleBar.setText("我的钱包");
    }

    @OnClick({R.id.txtPrice, R.id.txtRecharge})
    public void onViewClicked(View view) {
        // txtPrice is also routed to this handler but has no case, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.txtRecharge:
                // When the saved login flag is not true, the user gets a toast and the login
                // screen instead of the recharge screen.
                if (!SPUtils.getInstance().getBoolean("isLogin")) {
                    ToastUtils.showLongToast("请您先登录...");
                    ActivityUtils.startActivity(WalletActivity.this, LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(WalletActivity.this, VoucherCenterActivity.class);
                }
                break;

        }
    }
}
