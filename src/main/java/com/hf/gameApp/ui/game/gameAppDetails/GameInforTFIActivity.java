/*
 * Shows one game's detail screen. It takes a GameInfo from the launching Intent, asks
 * GameInfoPresenterImpl to load the full Game, and fills the header, the labels and a four-page
 * tab pager whose fragments all receive the same GameInfo. A single MixTextProgressBar acts as the
 * download, resume, install and open button. Its behaviour depends on the int downloadState, which
 * updateProgress copies from download progress callbacks and which is forced to 5 whenever the
 * game's package has a launch intent. Clicks go through handleDownloadClick, which first tries to
 * launch the installed game and only otherwise acts on the saved download task for downloadUrl.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.j.c;
import com.c.b.a.b;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.listener.DownloadListener;
import com.hf.gameApp.mvp.presenter.GameInfoPresenter;
import com.hf.gameApp.mvp.presenterImpl.GameInfoPresenterImpl;
import com.hf.gameApp.mvp.view.GameInfoView;
import com.hf.gameApp.tools.BreakpointDownloadUtils;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.yang.commonUtils.AppUtils;
import com.yang.commonUtils.IntentUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.Utils;
import com.yang.commonUtils.commonAdapter.CommonFragmentPagerAdapter;
import com.yang.commonUtils.imageLoader.ImageLoader;
import com.yang.commonUtils.klog.KLog;
import com.yang.commonUtils.view.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GameInforTFIActivity extends BaseActivity implements GameInfoView {
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.rLayoutHead)
    RelativeLayout rLayoutHead;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.txtIntroduce)
    TextView txtIntroduce;
    @BindView(R.id.txtRecharge)
    TextView txtRecharge;
    @BindView(R.id.txtOpenServer)
    TextView txtOpenServer;
    @BindView(R.id.txtGiftBag)
    TextView txtGiftBag;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.nsViewContent)
    NestedScrollView nsViewContent;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.rLayoutProgress)
    RelativeLayout rLayoutProgress;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtGameName)
    TextView txtGameName;
    @BindView(R.id.txtGameType)
    TextView txtGameType;
    @BindView(R.id.txtBlueLabel)
    TextView txtBlueLabel;
    @BindView(R.id.txtRedLabel)
    TextView txtRedLabel;
    @BindView(R.id.txtYellowLabel)
    TextView txtYellowLabel;
    @BindView(R.id.rLayoutIntroduce)
    RelativeLayout rLayoutIntroduce;
    @BindView(R.id.rLayoutRecharge)
    RelativeLayout rLayoutRecharge;
    @BindView(R.id.rLayoutOpenServer)
    RelativeLayout rLayoutOpenServer;
    @BindView(R.id.rLayoutGiftBag)
    RelativeLayout rLayoutGiftBag;
    @BindView(R.id.mixTextProgressBar)
    MixTextProgressBar mixTextProgressBar;
    /**
     * Null until onGameLoaded runs, so onResume, launchGameApp, updateProgress and the finish
     * handler all check it before reading the package name.
     */
    private Game game = null;
    /**
     * Page order in this list must match the tab indices used by selectTab and onViewClicked.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter pagerAdapter;
    private GameInfo gameInfo;
    /**
     * Assigned by both showGameInfo and onGameLoaded, so whichever runs last decides it; it is the
     * key used to look up the saved download task.
     */
    private String downloadUrl;
    /**
     * Holds 0 to 5 as set by updateProgress: 0 Download, 1 Waiting, 2 percentage with tap to
     * pause, 3 Continue download, 4 Continue (check network), 5 install or Open.
     * handleDownloadClick picks its action from this value, so label and state must always change
     * together.
     */
    private int downloadState = 0;
    private b downloadTask;
    private GameInfoPresenter gamePresenter;
    /**
     * Set only through setSavePath. Every branch of handleDownloadClick shows a toast instead of
     * acting while it is still null, and the download calls pass it as their first argument.
     */
    private String imageUrl;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_infor_tfi);
    }

    @Override
    protected void readGameInfo() {
        //接收上个页面传递过来的参数
        gameInfo = (GameInfo) getIntent().getSerializableExtra("Data");
        if (gameInfo == null) {
            new NullPointerException("gameInfo == null");
        }
    }

    @Override
    protected void requestGameInfo() {
        // The presenter is kept in a field because the download finish handler later calls
        // submitDownload on it. gameInfo must already be set here, otherwise reading gameInfo.id
        // throws.
        gamePresenter = new GameInfoPresenterImpl();
        gamePresenter.attachView(this);
        gamePresenter.loadGameInfo(gameInfo.id + "", gameInfo.gameType);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The fragments must exist before initViewPager builds the adapter, which wraps this same
        // list.
        createFragments();
        initViewPager();
        // The screen starts in state 0 with the Download label; onGameLoaded or onResume may later
        // replace this with the saved progress or with Open.
        downloadState = 0;
        mixTextProgressBar.setText("下载");
        txtTitleBar.setText(gameInfo.gameName);
        txtTitleBar.setTextSize(18);
        txtTitleBar.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onResume() {
        //点开游戏详情界面时，判断对应游戏APP是否已安装，如果已安装，则直接显示打开按钮
        if (game != null) {
            // Before onGameLoaded has run, game is null and nothing changes here. After that,
            // every resume re-checks the package. A missing launch intent leaves the current state
            // and label as they are.
            Intent launchIntent = IntentUtils.getLaunchAppIntent(game.getGamePack());
            if (launchIntent != null) {
                downloadState = 5;
                mixTextProgressBar.setText("打开");
            }
        }
        super.onResume();
    }

    private void createFragments() {
        // One Bundle instance is shared by all four fragments as their arguments.
        Bundle data = new Bundle();
        data.putSerializable("Data", gameInfo);

        IntroduceFragment introduceFragment = new IntroduceFragment();
        introduceFragment.setArguments(data);
        OpenServerFragment openServerFragment = new OpenServerFragment();
        openServerFragment.setArguments(data);
        DiscountFragment discountFragment = new DiscountFragment();
        discountFragment.setArguments(data);
        GameInfoGiftFragment gameInfoGiftFragment = new GameInfoGiftFragment();
        gameInfoGiftFragment.setArguments(data);
        // The add order fixes the page indices: 0 introduce, 1 discount (tab txtRecharge), 2 open
        // server, 3 gift.
        fragments.add(introduceFragment);
        fragments.add(discountFragment);
        fragments.add(openServerFragment);
        fragments.add(gameInfoGiftFragment);
    }

    @Override
    public void showGameInfo(Game game) {
        downloadUrl = game.getGameDownUrl();
        ImageLoader.getInstance().displayFromNet(Utils.getContext(), game.getGameIcon(), imgIcon);
        txtGameName.setText(game.getGameName());
        showLabels(game.getGameLableName());
        // Type names are appended with no separator. For names [A, B] and size 512, the line reads
        // "AB | 512 M ".
        StringBuilder gameTypeName = new StringBuilder();
        if (game.getGameTypeName() != null) {
            for (int i = 0; i < game.getGameTypeName().size(); i++) {
                gameTypeName.append(game.getGameTypeName().get(i));
            }
        }
        txtGameType.setText(gameTypeName.toString() + " | " + game.getSize() + " M ");
    }

    private void showLabels(List<String> gameLableName) {
        // A null or empty list leaves all three label views untouched.
        if (gameLableName == null || gameLableName.size() <= 0) {
            return;
        }
        for (int i = 0; i < gameLableName.size(); i++) {
            String label = gameLableName.get(i);
            // Only the first three labels have a view; any further entries are read and skipped.
            if (i == 0) {
                txtBlueLabel.setText(label);
                txtBlueLabel.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                txtRedLabel.setText(label);
                txtRedLabel.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                txtYellowLabel.setText(label);
                txtYellowLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSavePath(String result) {
        imageUrl = result;
    }

    @Override
    public void onGameLoaded(Game result) {
        // From here on, game is non-null, which turns on the launch checks in onResume,
        // launchGameApp and updateProgress.
        game = result;
        downloadUrl = result.getGameDownUrl();

        KLog.i("GameInforTFIActivity", "downloadUrlFlag  " + downloadUrl);
        //显示已保存的下载进度
        downloadTask = BreakpointDownloadUtils.getInstance().getDownloadTaskToDb(downloadUrl);
        if (downloadTask != null) {
            // When a saved task is found, its field a is handed to updateProgress, which sets
            // downloadState and the label from it.
            downloadTask.a(downloadListener);
            if (mixTextProgressBar != null) {
                c progrss = downloadTask.a;
                updateProgress(progrss);
            }
        }

        // This runs after the saved progress is applied. An installed game therefore always ends
        // up as Open with a full 100/100 bar, whatever the saved task said.
        Intent launchIntent = IntentUtils.getLaunchAppIntent(result.getGamePack());
        if (launchIntent != null) {
            downloadState = 5;
            mixTextProgressBar.setText("打开");
            mixTextProgressBar.setMax(100);
            mixTextProgressBar.setProgress(100);
        }
    }

    private void initViewPager() {
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setPagingEnabled(true);
        // With four pages, a limit of 4 keeps every fragment alive while switching tabs.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here and go through selectTab, so swiping and tapping share one
                // styling path.
                viewpager.resetHeight(position);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The first page gets its height set directly before the adapter is attached.
        viewpager.resetHeight(0);
        viewpager.setAdapter(pagerAdapter);

        KLog.i("GameInforTFIActivity", "getOffscreenPageLimit   " + viewpager.getOffscreenPageLimit());
    }

    private void selectTab(int position) {
        if (fragments != null) {
            // Positions past the last fragment are logged and ignored. A negative position matches
            // no case and does nothing.
            if (position >= fragments.size()) {
                KLog.e("GameInforTFIActivity", "input  page  overtop  size  ");
                return;
            }
            switch (position) {
                case 0:
                    switchTab(txtIntroduce, 0);
                    break;
                case 1:
                    switchTab(txtRecharge, 1);
                    break;
                case 2:
                    switchTab(txtOpenServer, 2);
                    break;
                case 3:
                    switchTab(txtGiftBag, 3);
                    break;
            }
        }
    }

    private void switchTab(TextView switchText, int position) {
        // All four tab styles are cleared first, so only the chosen text view ends up with white
        // text on the selected drawable.
        resetTabStyles();
        viewpager.setCurrentItem(position);
        switchText.setTextColor(getResources().getColor(R.color.white));
        switchText.setBackground(getResources().getDrawable(R.drawable.rr_r100c1786fb));
    }

    @OnClick({R.id.txtIntroduce, R.id.txtRecharge, R.id.txtOpenServer, R.id.txtGiftBag, R.id.mixTextProgressBar})
    public void onViewClicked(View view) {
        // Tab ids map to the same indices as the fragment list; the progress bar id goes to the
        // download logic.
        switch (view.getId()) {
            case R.id.txtIntroduce:
                selectTab(0);
                break;
            case R.id.txtRecharge:
                selectTab(1);
                break;
            case R.id.txtOpenServer:
                selectTab(2);
                break;
            case R.id.txtGiftBag:
                selectTab(3);
                break;
            case R.id.mixTextProgressBar:
                handleDownloadClick();
                break;
        }
    }

    private void resetTabStyles() {
        // Gives all four tabs the unselected background and gray text, so switchTab can highlight
        // exactly one.
        txtGiftBag.setBackground(getResources().getDrawable(R.drawable.rr_r100cffffff_w1c989898));
        txtOpenServer.setBackground(getResources().getDrawable(R.drawable.rr_r100cffffff_w1c989898));
        txtIntroduce.setBackground(getResources().getDrawable(R.drawable.rr_r100cffffff_w1c989898));
        txtRecharge.setBackground(getResources().getDrawable(R.drawable.rr_r100cffffff_w1c989898));
        txtGiftBag.setTextColor(getResources().getColor(R.color.select_gray_font));
        txtOpenServer.setTextColor(getResources().getColor(R.color.select_gray_font));
        txtIntroduce.setTextColor(getResources().getColor(R.color.select_gray_font));
        txtRecharge.setTextColor(getResources().getColor(R.color.select_gray_font));
    }

    private void updateProgress(c progress) {
        int progressInt = 0;
        // The percentage is computed in float from fields h and g. For h 30 and g 120 this gives
        // 0.25 * 100 = 25, so state 2 reads "25%点击暂停". A g of 0 makes the division NaN or
        // infinite, which the int cast turns into 0 or an extreme int value.
        progressInt = (int) (Float.valueOf(progress.h) / Float.valueOf(progress.g) * 100);
        // The bar itself uses the raw h and g values cast to int, not the percentage.
        mixTextProgressBar.setMax((int) progress.g);
        mixTextProgressBar.setProgress((int) progress.h);
        // Field j is copied into downloadState one to one, so its values 0 to 5 must keep these
        // meanings for handleDownloadClick. Any other value leaves both state and label unchanged.
        switch (progress.j) {
            case 0:
                downloadState = 0;
                mixTextProgressBar.setText("下载");
                break;
            case 1:
                downloadState = 1;
                mixTextProgressBar.setText("等待");
                break;
            case 2:
                downloadState = 2;
                mixTextProgressBar.setText(progressInt + "%点击暂停");
                break;
            case 3:
                downloadState = 3;
                mixTextProgressBar.setText("继续下载");
                break;
            case 4:
                downloadState = 4;
                mixTextProgressBar.setText("继续(确定网络正常)");
                break;
            case 5:
                downloadState = 5;
                // At state 5 the label depends on whether the package can already be launched:
                // Open if so, otherwise the "downloaded, tap to install" text.
                Intent launchIntent = null;
                if (game != null) {
                    String gamePack = game.getGamePack();
                    KLog.i("GameInforTFIActivity", "GamePack == " + gamePack);
                    launchIntent = IntentUtils.getLaunchAppIntent(gamePack);
                }
                if (launchIntent == null) {
                    mixTextProgressBar.setText("已下载，点击安装");
                } else {
                    mixTextProgressBar.setText("打开");
                }
                break;
        }
    }

    private void handleDownloadClick() {
        // A launchable installed game is always opened first and downloadState is ignored. The
        // switch runs only when launching is impossible or fails.
        boolean flag_ = launchGameApp();
        if (!flag_) {
            switch (downloadState) {
                case 0:
                    // State 0 starts a fresh download for downloadUrl with this screen's listener.
                    if (imageUrl != null) {
                        BreakpointDownloadUtils.getInstance().download(imageUrl, downloadUrl, downloadListener);
                    } else {
                        ToastUtils.showLongToast("下载地址为空");
                    }
                    break;
                case 1: {
                    if (imageUrl != null) {
                        // States 1, 3 and 4 all reload the task from the database by downloadUrl,
                        // attach the listener and then call b().
                        downloadTask = BreakpointDownloadUtils.getInstance().getDownloadTaskToDb(downloadUrl);
                        downloadTask.a(downloadListener);
                        downloadTask.b();
                    } else {
                        ToastUtils.showLongToast("下载地址为空");
                    }
                    break;
                }
                case 2:
                    if (imageUrl != null) {
                        downloadTask = BreakpointDownloadUtils.getInstance().getDownloadTaskToDb(downloadUrl);
                        // After c(), the state becomes 3 with the Continue label right away
                        // instead of waiting for a callback, so the next tap takes the 3 and 4
                        // branch.
                        downloadTask.c();
                        downloadState = 3;
                        mixTextProgressBar.setText("继续下载");
                    } else {
                        ToastUtils.showLongToast("下载地址为空");
                    }
                    break;
                case 3:
                case 4:
                    if (imageUrl != null) {
                        downloadTask = BreakpointDownloadUtils.getInstance().getDownloadTaskToDb(downloadUrl);
                        downloadTask.a(downloadListener);
                        downloadTask.b();
                    } else {
                        ToastUtils.showLongToast("下载地址为空");
                    }
                    break;

                case 5:
                    if (imageUrl != null) {
                        //重新下载
                        BreakpointDownloadUtils.getInstance().download(imageUrl, downloadUrl, downloadListener);
                    } else {
                        ToastUtils.showLongToast("下载地址为空");
                    }
                    break;
            }
        }
    }

    private boolean launchGameApp() {
        // Returns true only when a launch intent exists and startActivity did not throw.
        // Exceptions are printed and turned into false, so the caller falls back to the download
        // switch.
        if (game != null) {
            String gamePack = game.getGamePack();
            KLog.i("GameInforTFIActivity", "GamePack == " + gamePack);
            Intent intent = IntentUtils.getLaunchAppIntent(gamePack);
            if (intent != null) {
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Created at construction, so it exists before onGameLoaded or any click registers it.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart(c progress) {
            super.onStart(progress);
        }

        @Override
        public void onProgress(c progress) {
            super.onProgress(progress);
            KLog.i("GameInforTFIActivity", "下载进度： " + progress.h + "      apk总大小" + progress.g);
            //更新进度
            if (mixTextProgressBar != null) {
                // The null check covers callbacks that arrive after unbind has cleared the bound
                // views.
                updateProgress(progress);
            }
        }

        @Override
        public void onFinish(File file, c progress) {
            super.onFinish(file, progress);
            KLog.i("GameInforTFIActivity", "游戏下载完成: " + file);
            // Any exception in reporting, launching or installing is printed and swallowed, so the
            // finish callback never propagates an error.
            try {
                boolean _isLogin = SPUtils.getInstance().getBoolean("isLogin");
                int _loginFlag = SPUtils.getInstance().getInt("loginFlag");
                // The download is reported only when the stored isLogin flag is true and loginFlag
                // equals 3; the report uses gameInfo.gameId.
                if (_isLogin && _loginFlag == 3) {
                    gamePresenter.submitDownload(gameInfo.gameId + "");
                } else {
                    KLog.i("未登录或者非服务端登录，无需调起提交用户信息接口");
                }
                //游戏下载完之后，需要判断本地对应游戏APP是否已安装，如果已安装，则无需调起安装界面
                Intent launchIntent = null;
                if (game != null) {
                    launchIntent = IntentUtils.getLaunchAppIntent(game.getGamePack());
                }
                // If the package can already be launched, it is opened instead of installing the
                // new file.
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else {
                    AppUtils.installApp(file, "com.hf.gameApp");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
