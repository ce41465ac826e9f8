/*
 * Base for dialogs built from a layout resource. Construction inflates the layout, then runs the
 * subclass hooks initView and initEvent, then creates the Dialog with the default or given theme,
 * and finally initWindow installs the view. Because the hooks run before the Dialog exists,
 * getDialog returns null inside them, while getContentView already works. show and dismiss check
 * isShowing first, so repeated calls do nothing.
 */
package com.yang.commonUtils.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

import com.yang.commonUtils.R;

public abstract class CommonDialog {

    /**
     * 上下文环境
     */
    private Context context;
    private Dialog mInstance = null;
    private View contentView;

    public CommonDialog(Context context, @LayoutRes int layoutResId) {
        this.context = context;
        contentView = inflateView(layoutResId);
        initView();
        initEvent();
        // Without a theme argument, the library's dialog_style1 style is used.
        mInstance = new Dialog(this.context, R.style.dialog_style1);
        initWindow();
    }

    public CommonDialog(Context context,  @LayoutRes int layoutResId,  @StyleRes int themeResId) {
        this.context = context;
        contentView = inflateView(layoutResId);
        initView();
        initEvent();
        mInstance = new Dialog(this.context, themeResId);
        initWindow();
    }

    private View inflateView(@LayoutRes int layoutResId) {
        // Passing a null parent and false inflates a detached view tree, which setContentView
        // attaches later.
        return LayoutInflater.from(context).inflate(layoutResId, null, false);
    }

    public View getContentView() {
        return contentView;
    }

    public Dialog getDialog() {
        return mInstance;
    }

    protected abstract void initView();
    protected abstract void initEvent();

    /**
     * 设置弹窗内容视图，并允许点击外部取消
     */
    protected void initWindow() {
        mInstance.setContentView(contentView);
        mInstance.setCanceledOnTouchOutside(true);
    }

    /**
     *  被弹dialog调用，隐藏dialog
     */
    public void dismiss() {
        if (mInstance.isShowing()) {
            mInstance.dismiss();
        }
    }

    /**
     * 外部调用，显示dialog
     */
    public void show() {
        if (!mInstance.isShowing()) {
            mInstance.show();
        }
    }
}
