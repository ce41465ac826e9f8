/*
 * Loads a page of normal games through GameListApi, passing keyType, pageNum and pageSize
 * unchanged. On NORMAL_GAME_SUCCESS_STATUS the game data goes to showGames; otherwise the message
 * goes to ToastUtils.a. Every handled outcome, including network and data errors, ends the view's
 * refresh.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.contract.BtH5GamePresenter;
import com.hf.gameApp.data.remote.GameListApi;
import com.hf.gameApp.view.BtH5GameView;

/*
  用途：获取普通游戏列表
 */
public class NormalGamePresenter extends BasePresenterImpl<BtH5GameView> implements BtH5GamePresenter {

    //普通游戏列表分页查询成功
    private final static String NORMAL_GAME_SUCCESS_STATUS="YHCDJQ_000";

    private GameListApi normalGameModel=new GameListApi(this);

    @Override
    public void loadBtH5Game(String keyType, int pageNum, int pageSize) {
        normalGameModel.onTextIntInt(keyType,pageNum,pageSize);
    }

    @Override
    public void showBtH5NormalGame(BtH5NormalGameBean btH5NormalGameBean) {
        // The constant is the first argument here, but TextUtils.equals is symmetric, so a null
        // status simply counts as failure.
        if (TextUtils.equals(NORMAL_GAME_SUCCESS_STATUS,btH5NormalGameBean.getStatus())){
            mView.showGames(btH5NormalGameBean.getData());
        }else {
            ToastUtils.a(btH5NormalGameBean.getMsg());
        }

        // Runs on both branches so the refresh ends whatever the status.
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable t) {
        mView.onRefreshed();
        // Network failures pass 4 here and data failures pass 0 below, each after onRefreshed.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable t) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }

    @Override
    public void onResponseError() {

    }
}
