/*
 * Attached popup for picking a gender from two radio buttons; a tap sends 1 for the first button
 * or 2 for the second, with that button's displayed text, to the listener and then closes the
 * popup.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.RadioButton;

import com.hf.gameApp.R;
import com.lxj.xpopup.c.f;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * Description: 个人中心性别选择界面
 */
public class PopWindowSexSelect extends AttachPopupView {

    private f selectListener;
    RadioButton rbMan;
    RadioButton rbWoman;

    public PopWindowSexSelect(@NonNull Context context, f selectListener) {
        super(context);
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() { return R.layout.pop_sex_select_layout; }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Views are looked up only after the parent has built the popup content, and are kept in
        // fields so the click handlers can read their text.
        rbMan = findViewById(R.id.rb_man);
        rbWoman = findViewById(R.id.rb_woman);

        rbMan.setOnClickListener(view -> {
            selectListener.a(1, rbMan.getText().toString());
            dismiss();
        });

        rbWoman.setOnClickListener(view -> {
            selectListener.a(2, rbWoman.getText().toString());
            dismiss();
        });

    }

    public PopWindowSexSelect setOnSelectListener(f listener) {
        this.selectListener = listener;
        return this;
    }

}
