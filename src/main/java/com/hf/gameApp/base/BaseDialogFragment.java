/*
 * Gives dialogs that draw themselves from a layout a common creation path. onCreateView strips the
 * title and makes the window background transparent, inflates getLayout, and lets initView find
 * views. onViewCreated then runs initLogic and initListener, once the view exists.
 */
package com.hf.gameApp.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the dialogs drawn by their own layout: getLayout names it, initView finds its views,
 * initLogic fills them, initListener wires them.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded instead of as a dialog, and then
        // the window styling is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Android requires a window feature to be requested before content is added, so this
            // runs before the layout is inflated.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLogic(savedInstanceState);
        initListener();
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected void initLogic(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }
}
