/*
 * Feedback form where the user types up to 250 characters, a live counter shows the length, and
 * the submit button asks FeedBackPresenter to send the text. getFeedbackText exposes the typed
 * text through the FeedBackView interface. onFeedbackSent thanks the user and closes the screen.
 */
package com.hf.gameApp.ui.mine.customer_service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.t;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.FeedBackPresenter;
import com.hf.gameApp.mvp.view.FeedBackView;
import com.hf.gameApp.utils.EditTextHintUtil;

import java.text.MessageFormat;

public class FeedBackActivity extends BaseActivity implements FeedBackView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.count)
    TextView countTxt;


    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("建议反馈");

        EditTextHintUtil.setHint(edtFeedback, 13, "请提出您的意见与建议，我们的客服会及时跟进");
        //设置输入框字数限制
        edtFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        // Matches the empty field at start; afterTextChanged keeps the counter current from then
        // on.
        countTxt.setText("0/250");
    }

    @Override
    protected void initListener() {
        super.initListener();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //输入字数
        edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                //显示字数
                countTxt.setText(MessageFormat.format("{0}/250", string.length()));
            }
        });
    }

    @OnClick(R.id.btn_sub_feedback)
    public void subFeedback() {
        ((FeedBackPresenter) mPresenter).submitFeedback();
    }

    @Override
    public void pageStatusManager(int status) {
        // Empty: page status changes have no effect on this screen.
        ;
    }

    protected FeedBackPresenter newPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public String getFeedbackText() {
        // Returns the raw, untrimmed text, capped at 250 characters by the filter.
        return edtFeedback.getText().toString();
    }

    @Override
    public void onFeedbackSent() {
        // The thank-you message is passed to t.a before the form is closed.
        t.a("感谢您的反馈，我们会努力做得更好~！");
        finish();
    }
}
