/*
 * Runs a fixed chain of overridable hooks from onCreate so that screens share one start-up order.
 * The chain is layout first, then view binding, intent reading, presenter creation, views, data,
 * engines and listeners. Every hook is empty by default, and a subclass overrides only the ones it
 * needs. The class keeps the simple names of the previous and current screen in static fields
 * shared by all activities and updates them on resume. It also shows a page status on whichever
 * status view a subclass registers.
 */
package com.hf.gameApp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.classic.common.MultipleStatusView;
import com.sollerix.statusview.StatusDisplay;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate runs the hooks in this order: layout, view binding, intent,
 * presenter, views, data, engines, listeners. A subclass overrides the hooks it needs.
 */
public abstract class BaseActivity<P extends BasePresenterImpl> extends AppCompatActivity {
    /**
     * Simple names of the previous and the current screen, sent with every analytics event.
     */
    public static String preActivityName = "";
    public static String thisActivityName = "";

    /**
     * Set to this before any hook runs, so every hook can use it as a Context.
     */
    protected Context mActivity;
    protected P mPresenter;
    private Unbinder unbinder;
    private StatusDisplay statusView;
    private MultipleStatusView multipleStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Layout hooks run before ButterKnife.bind, because binding looks views up in the content
        // view these hooks set.
        setLayout(savedInstanceState);
        initLayout(savedInstanceState);
        setContentLayout(savedInstanceState);
        initContentView(savedInstanceState);
        setupLayout(savedInstanceState);
        initContent(savedInstanceState);
        // A layout hook may finish the screen before it sets any content.
        if (isFinishing()) {
            return;
        }
        // Reached only when the screen is not finishing, so unbinder stays null for a screen that
        // finished early.
        unbinder = ButterKnife.bind(this);

        // Intent hooks run before the presenter and the view hooks, so both can use what the
        // intent carried.
        getIntentData();
        readIntentData();
        readIntent();
        readIntentExtras();
        readGameInfo();

        // The default returns null, and then no view is attached and mPresenter stays null for the
        // rest of the chain.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // View hooks run after the presenter exists, and the data and request hooks run after the
        // views, so loaded data has somewhere to go.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initialize(savedInstanceState);
        initPresenter();
        requestGameInfo();
        initData();
        initData(savedInstanceState);
        initEngines();
        initListener();
        initListeners();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The names move only when a different class resumes. Resuming A then B leaves pre "A" and
        // this "B", and resuming B again changes neither.
        String name = getClass().getSimpleName();
        if (!name.equals(thisActivityName)) {
            preActivityName = thisActivityName;
            thisActivityName = name;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Override to give the screen a presenter. It is created after the intent hooks and attached
     * to this screen.
     */
    protected P createPresenter() {
        return null;
    }

    protected void setLayout(Bundle savedInstanceState) {
    }

    protected void initLayout(Bundle savedInstanceState) {
    }

    protected void setContentLayout(Bundle savedInstanceState) {
    }

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected void setupLayout(Bundle savedInstanceState) {
    }

    protected void initContent(Bundle savedInstanceState) {
    }

    protected void getIntentData() {
    }

    public void readIntentData() {
    }

    protected void readIntent() {
    }

    protected void readIntentExtras() {
    }

    protected void readGameInfo() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initialize(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void requestGameInfo() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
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
     * Back of the title bar.
     */
    public void onFinish(View view) {
        // Has the public void (View) signature that a layout's onClick attribute calls.
        finish();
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

    /**
     * Adds or clears the window's translucent status bar flag.
     */
    protected void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
