/*
 * Edits the user's nickname: the field starts with the stored "nick_name" value, if any, and sure
 * hands off to SetNicknamePresenter, which reads the value through getNickname and can close the
 * page through closePage. The toolbar's navigation icon also finishes the activity.
 */
package com.hf.gameApp.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.SetNicknamePresenter;
import com.hf.gameApp.mvp.view.SetNicknameView;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

public class SetNicknameActivity extends BaseActivity implements SetNicknameView {

    @BindView(R.id.edt_set_nickname)
    EditText edtSetNickname;//设置昵称
    @BindView(R.id.img_delete)
    ImageView imgDelete;//删除按钮
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_nickname);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("设置昵称");
        String nickname = SPUtils.getInstance().getString("nick_name");
        // With no stored nickname the field stays empty and only the hint shows.
        if (!TextUtils.isEmpty(nickname)){
            edtSetNickname.setText(nickname);
        }
        EditTextHintUtil.setHint(edtSetNickname, 13, "请填写昵称");
        EditTextUtil.clearEditText(edtSetNickname, imgDelete);
        // Puts the caret after the prefilled text, at 4 for a four-letter name or 0 when empty; it
        // runs after setText so the length is current.
        edtSetNickname.setSelection(edtSetNickname.getText().length());
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected SetNicknamePresenter newPresenter() {
        return new SetNicknamePresenter(SetNicknameActivity.this);
    }

    @OnClick
    public void sure() {//确定
        ((SetNicknamePresenter) mPresenter).submitNickname();
    }

    @Override
    public String getNickname() {
        // Leading and trailing spaces are trimmed, so "  Tom " is sent as "Tom" and a blank entry
        // becomes an empty string.
        return edtSetNickname.getText().toString().trim();
    }

    @Override
    public void closePage() {
        finish();
    }
}
