/*
 * Splits fragment start-up into overridable hooks. A layout hook stores a layout id, onCreateView
 * inflates and binds it, reads the arguments and creates the presenter, and onViewCreated runs the
 * view, data, engine and listener hooks in that order. Every hook is empty by default. The class
 * also shows a page status on whichever status view a subclass registers.
 */
package com.hf.gameApp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.classic.common.MultipleStatusView;
import com.sollerix.statusview.StatusDisplay;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. A layout hook names the layout; onCreateView inflates and binds it, reads
 * the arguments and creates the presenter; onViewCreated runs the view, data, engine and listener
 * hooks.
 */
public abstract class BaseFragment<P extends BasePresenterImpl> extends Fragment {
    protected Activity mActivity;
    protected View mContentView;
    protected P mPresenter;
    /**
     * Set through setContentView(int), setContentLayout or setLayoutId from one of the layout
     * hooks, and the last call wins. It stays 0 if none is called, and inflating 0 fails.
     */
    private int layoutId;
    private Unbinder unbinder;
    private StatusDisplay statusView;
    private MultipleStatusView multipleStatusView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach the fragment is attached, so getActivity returns the hosting
        // activity.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All four layout hooks run before inflation, since any one of them may set layoutId.
        setContentView();
        initLayout();
        initContentView();
        setLayout();
        mContentView = inflater.inflate(layoutId, container, false);
        // Binding runs each time the view is created, and onDestroyView unbinds it, so a fragment
        // whose view is rebuilt rebinds cleanly.
        unbinder = ButterKnife.bind(this, mContentView);

        readArguments();
        initArguments();
        // Arguments are read first so the presenter can use them. A null presenter is not attached
        // and stays null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run in onViewCreated, after the bound view exists. loadData comes after
        // initPresenter, and listeners come last.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initPresenter();
        loadData();
        initEngines();
        initListener();
        initListeners();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never reached the binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public P createPresenter() {
        return null;
    }

    protected void setContentView() {
    }

    protected void initLayout() {
    }

    protected void initContentView() {
    }

    protected void setLayout() {
    }

    protected void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    protected void setContentLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    protected void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void readArguments() {
    }

    protected void initArguments() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void loadData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void initEngines() {
    }

    /**
     * Has the same signature as BaseView's method, so a presenter can set the page status through
     * it.
     */
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    public void onRefreshed() {
    }

    /**
     * The view that shows the page status of showPageStatus.
     */
    protected void initStatusView(StatusDisplay statusView) {
        // When both kinds are registered, this one wins, because showPageStatus checks it first.
        this.statusView = statusView;
    }

    protected void initStatusView(MultipleStatusView multipleStatusView) {
        this.multipleStatusView = multipleStatusView;
    }

    /**
     * 0 content, 1 loading, 2 empty, 3 error, 4 no network.
     */
    protected void showPageStatus(int status) {
        // With no status view registered, nothing happens. A status outside 0 to 4 also does
        // nothing.
        if (statusView != null) {
            PageStatus.show(status, statusView::showContent, statusView::showLoading, statusView::showEmpty,
                    statusView::showError, statusView::showNoNetwork);
        } else if (multipleStatusView != null) {
            PageStatus.show(status, multipleStatusView::showContent, multipleStatusView::showLoading,
                    multipleStatusView::showEmpty, multipleStatusView::showError, multipleStatusView::showNoNetwork);
        }
    }
}
