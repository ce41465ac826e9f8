/*
 * Presenter contract for the home screen. loadHome and refreshHome take no arguments, loadHomePage
 * pages by page and size, and show methods receive banner, game mode, ad pop-up, small buoy,
 * recommended-install and unread-notice beans.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameBannerBean;
import com.hf.gameApp.bean.GameModeBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.UnReadNotice;

/**
 * Loading state is signalled by the showHomeLoading and hideHomeLoading pair, and failures arrive
 * as a plain message string in showHomeError.
 */
public interface HomePresenter extends BasePresenter {
    // 加载首页
    void loadHome();
    
    // 分页加载
    void loadHomePage(int page, int size);
    
    // 刷新首页
    void refreshHome();
    
    // 显示游戏横幅
    void showGameBanner(GameBannerBean gameBannerBean);
    
    // 显示游戏模式
    void showGameMode(GameModeBean gameModeBean);
    
    // 显示广告弹窗
    void showHomeAdPop(HomeAdPopBean homeAdPopBean);
    
    // 显示小浮窗
    void showHomeSmallBuoy(HomeSmallBuoyBean homeSmallBuoyBean);
    
    // 显示推荐安装游戏
    void showRecommendInstallGames(RecommendInstallGamesBean recommendInstallGamesBean);
    
    // 显示未读通知
    void showHomeUnReadNotice(UnReadNotice unReadNotice);
    
    // 显示错误信息
    void showHomeError(String message);
    
    // 显示加载中
    void showHomeLoading();
    
    // 隐藏加载中
    void hideHomeLoading();
}
