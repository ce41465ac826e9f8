/*
 * Hosts the app's four bottom-tab screens and runs its self-update. initData reads the stored
 * CheckUpdate and AotoUpdate flags, asks the update presenter for the latest version, then selects
 * the first tab. A server answer with status "true" either opens an update dialog or, when auto
 * update is on, starts downloading at once. A forced update keeps the dialog open and offers exit
 * instead of dismiss. The shared downloadListener writes progress into the dialog views that
 * bindUpdateDialog last stored in fields and, on finish, hands the file to the installer.
 */
package com.hf.gameApp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.download.AppDownloadListener;
import com.hf.gameApp.entity.AppInfo;
import com.hf.gameApp.entity.Common;
import com.hf.gameApp.mvp.impl.UpdateCheckPresenterImpl;
import com.hf.gameApp.mvp.presenter.UpdateCheckPresenter;
import com.hf.gameApp.tools.BreakpointDownloadUtils;
import com.hf.gameApp.ui.classify.HomeClassifyFragment;
import com.hf.gameApp.ui.game.HomeGameTFIFragment;
import com.hf.gameApp.ui.gifts.GiftsFragment;
import com.hf.gameApp.ui.mine.MyTFIFragment;
import com.lzy.okgo.model.Progress;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.AppUtils;
import com.yang.commonUtils.DialogUtils;
import com.yang.commonUtils.JsonUtil;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.http.callback.StringCallBack;
import com.yang.commonUtils.klog.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeTFIActivity extends BaseActivity {

    @BindView(R.id.frameLayoutMain)
    FrameLayout frameLayoutMain;
    @BindView(R.id.rbtnMain)
    RadioButton rbtnMain;
    @BindView(R.id.rbtnGame)
    RadioButton rbtnGame;
    @BindView(R.id.rbtnCdkey)
    RadioButton rbtnCdkey;
    @BindView(R.id.rbtnMy)
    RadioButton rbtnMy;
    @BindView(R.id.lLayoutBottomBar)
    LinearLayout lLayoutBottomBar;
    @BindView(R.id.baseLayout)
    RelativeLayout baseLayout;

    /**
     * Replaced with the FragmentManager's list on every switch, so it holds every attached
     * fragment, not just the tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Zero until the first back press, so that first press is always far more than 2000 ms later
     * and only shows the toast.
     */
    private long lastBackPressTime; //上次按返回键时间
    /**
     * Set by showUpdateDialog and startUpdateDownload; read in downloadListener.onFinish to decide
     * whether the dialog is dismissed after install starts.
     */
    private boolean forceUpdate = false;//是否强制更新
    /**
     * Set only by switchFragmentAndTab; ordinary tab clicks in onViewClicked leave it unchanged.
     */
    private int currentIndex = 0;  // 当前选中的 Fragment 位置
    private UpdateCheckPresenter presenter;

    /**
     * Captured by bindUpdateDialog from the most recent update dialog; they stay null until a
     * dialog is built, which is why the progress callback checks them.
     */
    private TextView progressText;
    private Button updateButton;
    private ProgressBar progressBar;
    private RelativeLayout progressLayout;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hometfi);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new UpdateCheckPresenterImpl();
        // Runs before the update check so the shared downloader is prepared by the time a response
        // can start a download.
        BreakpointDownloadUtils.getInstance().setParameter(); // 断点下载初始化
        boolean checkUpdate = SPUtils.getInstance().getBoolean("CheckUpdate");
        boolean aotoUpdate = SPUtils.getInstance().getBoolean("AotoUpdate");
        // Either flag alone enables the check; AotoUpdate is read again in the response handler to
        // choose between a dialog and a direct download.
        if (checkUpdate || aotoUpdate) {
            checkAppUpdate();
        } else {
            KLog.i("HomeTFIActivity", "用户已关闭检查更新和自动更新功能，不再执行版本更新操作");
        }
        rbtnMain.setChecked(true);
        // Checking the radio button in code does not fire its click handler, so the first tab is
        // shown explicitly.
        switchFragment(HomeGameTFIFragment.class);
    }

    private void checkAppUpdate() {
        presenter.checkUpdate(new StringCallBack() {

            @Override
            public void onStartCallBack() {
            }

            @Override
            public void onSuccessCallBack(String s) {
                KLog.i("HomeTFIActivity", s);
                Common common = JsonUtil.parserGson2Object(s, Common.class);
                // Only the exact string "true" counts; any other status, including null, is
                // treated as no update.
                if ("true".equals(common.getStatus())) {
                    String updateInfo = JsonUtil.getGsonValueByKey(s, "updateInfo");
                    AppInfo appInfo = JsonUtil.parserGson2Object(updateInfo, AppInfo.class);
                    boolean aotoUpdate = SPUtils.getInstance().getBoolean("AotoUpdate");
                    KLog.i("HomeTFIActivity", "if start auto updata:   " + aotoUpdate);
                    // Four outcomes: forced with auto update downloads inside a non-cancelable
                    // dialog; forced without it shows that dialog with its update button; a
                    // non-forced update either downloads with no dialog or shows a dismissible
                    // one.
                    if ("true".equals(appInfo.getForce_update())) {
                        KLog.i("HomeTFIActivity", "app  force updata");
                        if (aotoUpdate) {
                            startUpdateDownload(true, appInfo);
                        } else {
                            showUpdateDialog(true, appInfo);
                        }
                    } else {
                        KLog.i("HomeTFIActivity", "app need updata");
                        if (aotoUpdate) {
                            startUpdateDownload(false, appInfo);
                        } else {
                            showUpdateDialog(false, appInfo);
                        }
                    }

                } else {
                    KLog.i("HomeTFIActivity", "app no need updata");
                }
            }

            @Override
            public void onErrorCallBack(String s) {
                // Failures of the update check are only logged; the user sees nothing and the app
                // carries on.
                KLog.i("HomeTFIActivity", s);
            }

            @Override
            public void onFinishCallBack() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every back press, so the activity closes only through
        // finishActivity on a second press within 2000 ms: presses at T and T+1500 exit, while at
        // T and T+2500 the second one only shows the toast and resets the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果两次按键时间间隔大于2秒，则不退出
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showShortToast("请再按一次退出");
                //更新lastBackPressTime
                lastBackPressTime = System.currentTimeMillis();
            } else {//否则退出程序
                ActivityUtils.finishActivity(this);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showUpdateDialog(boolean isForce, final AppInfo appInfo) {
        this.forceUpdate = isForce;
        // Forced and optional updates build the same layout through different DialogUtils
        // factories: the cancelable variant with false for a forced one, the touch-outside variant
        // with true otherwise.
        View view = isForce ? DialogUtils.createCustomDialogBeCancelable(this, R.layout.dialog_updata, false, R.style.dialog_style1) :
                DialogUtils.createCustomDialogBeTouchOutside(this, R.layout.dialog_updata, true, R.style.dialog_style1);

        bindUpdateDialog(view, isForce, appInfo);
        DialogUtils.showCustomDialog();
    }

    /**
     * Auto-update path: a forced update still builds the dialog but switches it straight to the
     * progress area; an optional one starts with no dialog, so progress goes to whatever views an
     * earlier dialog left in the fields, or nowhere if none was built.
     */
    public void startUpdateDownload(boolean isForce, final AppInfo appInfo) {
        this.forceUpdate = isForce;
        if (isForce) {
            View view = DialogUtils.createCustomDialogBeCancelable(this, R.layout.dialog_updata, false, R.style.dialog_style1);
            bindUpdateDialog(view, isForce, appInfo);
            DialogUtils.showCustomDialog();
            updateButton.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            BreakpointDownloadUtils.getInstance().download(appInfo.getApp_download_address(), appInfo.getApp_download_address(), downloadListener);
        } else {
            BreakpointDownloadUtils.getInstance().download(appInfo.getApp_download_address(), appInfo.getApp_download_address(), downloadListener);
        }


    }

    /**
     * Rebinds the shared view fields to this dialog's widgets each time, so progress updates
     * always reach the most recently built dialog.
     */
    private void bindUpdateDialog(View view, final boolean isForce, final AppInfo appInfo) {
        TextView txtForce = (TextView) view.findViewById(R.id.txtForce);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtMsg = (TextView) view.findViewById(R.id.txtMsg);
        ImageButton btnNeglect = (ImageButton) view.findViewById(R.id.ibtnNeglect);

        progressBar = (ProgressBar) view.findViewById(R.id.pBarDownload);
        updateButton = (Button) view.findViewById(R.id.btnUpdata);
        progressLayout = (RelativeLayout) view.findViewById(R.id.rLayoutProgress);
        progressText = (TextView) view.findViewById(R.id.txtProgress);

        txtTitle.setText("版本更新  " + appInfo.getVersionName());
        txtMsg.setText(appInfo.getUpdate_log());

        if (isForce) {
            txtForce.setVisibility(View.VISIBLE);
        } else {
            txtForce.setVisibility(View.GONE);
        }
        // Tapping update swaps the button for the progress area and starts the download with the
        // shared listener.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateButton.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                BreakpointDownloadUtils.getInstance().download(appInfo.getApp_download_address(), appInfo.getApp_download_address(), downloadListener);
            }
        });
        btnNeglect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update the close button exits the whole app instead of dismissing
                // the dialog.
                if (isForce)
                    AppUtils.exitApp();
                else
                    DialogUtils.dismissCustomProgressDialog();
            }
        });
    }

    @OnClick({R.id.rbtnMain, R.id.rbtnGame, R.id.rbtnCdkey, R.id.rbtnMy})
    public void onViewClicked(View view) {
        // Each tab id maps to one fragment class; the binding class routes all four radio buttons
        // to this method.
        switch (view.getId()) {
            case R.id.rbtnMain:
                switchFragment(HomeGameTFIFragment.class);
                break;
            case R.id.rbtnGame:
                switchFragment(HomeClassifyFragment.class);
                break;
            case R.id.rbtnCdkey:
                switchFragment(GiftsFragment.class);
                break;
            case R.id.rbtnMy:
                switchFragment(MyTFIFragment.class);
                break;
            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    private void switchFragment(Class<? extends BaseFragment> fragmentClz) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looks fragments up by class simple name, the same string used as the tag in add below,
        // so each tab fragment is created at most once and reused afterwards.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClz.getSimpleName());
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; if creation throws, fragment stays null
                // and nothing new is added.
                fragment = fragmentClz.newInstance();
                transaction.add(R.id.frameLayoutMain, fragment, fragment.getClass().getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The transaction has not been committed yet, so a fragment added above is missing from
        // this list; it is visible by default while the loop hides every other tab.
        fragments = fragmentManager.getFragments();

        if (fragments != null) {
            for (Fragment frag : fragments) {
                // Non-tab fragments are left as they are, so only the four tab screens are shown
                // or hidden here.
                if (!isTabFragment(frag)) {
                    continue;
                }
                if (frag.getClass().getSimpleName().equals(fragmentClz.getSimpleName())) {
                    transaction.show(frag);
                } else {
                    transaction.hide(frag);
                }
            }
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    // 判断是否来自底部按钮的 Fragment
    private boolean isTabFragment(Fragment fragment) {
        String clzName = fragment.getClass().getSimpleName();
        // Compares simple names rather than classes, so any fragment class sharing one of these
        // four simple names counts as a tab.
        if (clzName.equals(HomeGameTFIFragment.class.getSimpleName())
                || clzName.equals(HomeClassifyFragment.class.getSimpleName())
                || clzName.equals(GiftsFragment.class.getSimpleName())
                || clzName.equals(MyTFIFragment.class.getSimpleName())) {
            return true;
        }
        return false;
    }

    /**
     * Only switchFragmentAndTab calls this listener; ordinary bottom-bar clicks never notify it.
     */
    private OnTabChangeListener tabChangeListener; // tab切换回调

    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabSelected(int tabId);
    }

    /**
     * Lets other screens jump to a tab: shows the fragment, records the index for getCurrentIndex,
     * checks the game radio button whatever the class, then passes the same index to the listener.
     */
    public void switchFragmentAndTab(Class<? extends BaseFragment> fragmentClz, int tabIndex) {
        switchFragment(fragmentClz);
        this.currentIndex = tabIndex;
        rbtnGame.setChecked(true); // 强制设置 tab 选中
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(tabIndex);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * One listener serves every download path and writes into whichever dialog views are stored
     * when each event arrives.
     */
    private AppDownloadListener downloadListener = new AppDownloadListener() {
        @Override
        public void onStart(Progress progress) {
            super.onStart(progress);
        }

        @Override
        public void onProgress(Progress progress) {
            super.onProgress(progress);
            // The cast applies before the division, so the byte count is narrowed to int and then
            // divided by 1024; for example 5,242,880 bytes gives 5120, shown with a K suffix.
            int totalSizeToM = (int) progress.totalSize / 1024;
            int currentSizeToM = (int) progress.currentSize / 1024;
            KLog.i("HomeTFIActivity", "app  totalSize   " + progress.totalSize + "      totalSizeToM    " + totalSizeToM);
            KLog.i("HomeTFIActivity", "app  currentSize   " + progress.currentSize + "        currentSizeToM       " + currentSizeToM);
            if (progressBar != null) {
                // Max and progress both use raw byte counts, so the bar shows currentSize as a
                // share of totalSize.
                progressBar.setMax((int) progress.totalSize);
                progressBar.setProgress((int) progress.currentSize);
            }
            if (progressText != null) {
                progressText.setText(currentSizeToM + "/" + totalSizeToM + "K");
            }
        }

        @Override
        public void onError(Progress progress) {
            super.onError(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            super.onFinish(file, progress);
            KLog.i("HomeTFIActivity", "onFinish(File file, Progress progress)   ");
            // The installer is launched first; for a forced update the dialog then stays open
            // behind it, otherwise it is dismissed.
            AppUtils.installApp(file, "com.hf.gameApp");
            if (!forceUpdate) {
                DialogUtils.dismissCustomProgressDialog();
            }
        }
    };
}
