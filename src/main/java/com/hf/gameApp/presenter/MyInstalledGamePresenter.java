/*
 * Fetches installed games through a MyInstalledGameModel built with this presenter. The request
 * side is showGameUpdate, which forwards five arguments to getInstalledGames. The reply is shown
 * only when its status equals SUCCESS_CODE. Errors pass a fixed or derived message to ToastUtils.a
 * and end the refresh.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.contract.InstalledGameContract;
import com.hf.gameApp.data.remote.MyInstalledGameModel;
import com.hf.gameApp.view.MyGameInstalledView;

public class MyInstalledGamePresenter extends BasePresenterImpl<MyGameInstalledView> implements InstalledGameContract {
    private static final String SUCCESS_CODE = "YHCDJQ_000";
    private MyInstalledGameModel model = new MyInstalledGameModel(this);

    public MyInstalledGamePresenter(MyGameInstalledView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable throwable) {
        ToastUtils.a("网络连接不可用");
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable throwable) {
        // When getMessage() is null, string concatenation appends the text "null".
        ToastUtils.a("数据错误："+throwable.getMessage());
        mView.onRefreshed();
    }

    @Override
    public void showGameUpdate(String content,int accountId,String token,int pageIndex,int pageSize) {
        model.getInstalledGames(content,accountId,token,pageIndex,pageSize);
    }

    @Override
    public void showInstalledGame(MyGameInstealledBean myGameInstealledBean) {
        if (myGameInstealledBean.getStatus().equals(SUCCESS_CODE)) {
            mView.showInstalledGames(myGameInstealledBean);
        }
        // Runs for matching and non-matching statuses alike; a mismatch otherwise makes no view
        // call.
        mView.onRefreshed();
    }
}
