/*
 * Post detail screen: it shows its layout with the toolbar title set to a fixed string and closes
 * when the back icon is tapped, using no presenter.
 */
package com.hf.gameApp.ui.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;

public class PostDetailActivity extends BaseActivity {


    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarTitle.setText("帖子详情");

    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onClick(View view) {
        // Taps on both bound icons reach this method and are told apart by view id; the iv_back
        // case ends the screen with finish().
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
