/*
 * Screen with no presenter (createPresenter returns null) and no content view (setLayout is
 * empty), so only BaseActivity's own behaviour applies.
 */
package com.hf.gameApp.ui.welfare.gifepackage;

import android.os.Bundle;

import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;

public class ActivityDetailWebActivity extends BaseActivity {
    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {

    }
}
