/*
 * Shows the wallet balance and is the entry point to the recharge and history screens. Each time
 * the screen resumes it asks the presenter to load the balance, and the presenter answers through
 * showMoney, which displays the value and stores it in SPUtils under "money". The recharge button
 * first checks for a stored phone number under "phone": without one it opens the phone-binding
 * screen with a dialog flag, otherwise the recharge screen.
 */
package com.hf.gameApp.ui.mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.MyWalletPresenter;
import com.hf.gameApp.mvp.view.MyWalletView;
import com.hf.gameApp.ui.mine.setting.BindPhoneActivity;

public class MyWalletActivity extends BaseActivity implements MyWalletView {

    @BindView(R.id.money)
    TextView moneyTxt;


    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);

    }

    /**
     * createPresenter delegates here, and onResume casts mPresenter to MyWalletPresenter, so this
     * must keep returning that type.
     */
    protected MyWalletPresenter newPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void onResume() {
        // Loading in onResume rather than once at creation refreshes the balance every time the
        // user comes back, for example after a recharge.
        super.onResume();
        ((MyWalletPresenter) mPresenter).loadMoney();
    }

    @Override
    public void showMoney(String money) {
        moneyTxt.setText(money);
        // The balance is cached as the same text that is displayed.
        SPUtils.getInstance().put("money", money);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.detail)
    public void detail() {
        ActivityUtils.startActivity( RechargeHistoryActivity.class);
    }

    @OnClick(R.id.btn_recharge)
    public void toRecharge() {

        // An empty or absent stored phone number blocks recharging and sends the user to bind one
        // first.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
            intent.putExtra("showDialogTip", true);
            ActivityUtils.startActivity(intent);
            return;
        } else {
            ActivityUtils.startActivity(RechargeActivity.class);
        }
    }


    @Override
    public void pageStatusManager(int type) {
    }
}
