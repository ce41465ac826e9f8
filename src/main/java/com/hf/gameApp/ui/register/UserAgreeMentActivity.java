/*
 * Shows the user agreement layout opened from the register screen's agreement link;
 * createPresenter returns null, so this screen runs without a presenter.
 */
package com.hf.gameApp.ui.register;

import android.os.Bundle;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;

public class UserAgreeMentActivity extends BaseActivity {


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.user_agreement);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }
}
