/*
 * Routes gift-center traffic between a GiftCenterView and a GiftRemoteImpl that receives this
 * presenter. submitGift, receiveGift and loadMyGift forward their arguments to the model, which
 * replies through showMyGift, showGiftCenter and showMyGameInstalled. Two status constants split
 * the replies: gift results are checked against GIFT_SUCCESS_CODE and the installed-games list
 * against SUCCESS_CODE. Both error callbacks are empty, so a network or data failure makes no view
 * call, including no refresh.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGiftBean;
import com.hf.gameApp.contract.MyGiftPresenter;
import com.hf.gameApp.data.remote.GiftRemoteImpl;
import com.hf.gameApp.view.GiftCenterView;
import com.hf.gameApp.utils.LogUtils;

public class GiftCenterPresenter extends BasePresenterImpl<GiftCenterView> implements MyGiftPresenter {
    private static final String SUCCESS_CODE = "YHCDJQ_000";
    private static final String GIFT_SUCCESS_CODE = "YHGBIF_00";

    private GiftRemoteImpl model = new GiftRemoteImpl(this);

    public GiftCenterPresenter(GiftCenterView view) {
        super(view);
    }

    @Override
    public void netWorkError(Throwable throwable) {

    }

    @Override
    public void dataError(Throwable throwable) {

    }

    @Override
    public void showMyGift(MyGiftBean myGiftGameBean) {
        LogUtils.d("bean="+myGiftGameBean.getStatus());
        // TextUtils.equals returns false for a null status. A mismatch is neither shown nor passed
        // to ToastUtils.a.
        if (TextUtils.equals(myGiftGameBean.getStatus(),GIFT_SUCCESS_CODE)) {
            mView.showMyGift(myGiftGameBean);
        }
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void submitGift(int link, int gameId,int contactway, String phone,String relname) {
        model.onFullEvent(link,gameId,contactway,phone,relname);
    }

    @Override
    public void showGiftCenter(GiftCenterBean giftCenterBean) {
        if (TextUtils.equals(giftCenterBean.getStatus(),GIFT_SUCCESS_CODE)) {
            mView.showGiftCenter(giftCenterBean);
        }else {
            ToastUtils.a(giftCenterBean.getMsg());
        }
    }

    @Override
    public void receiveGift(String token,int extractState,int accountId,String uid) {
        model.onTaggedEvent(token,extractState,accountId,uid);
    }

    @Override
    public void loadMyGift(String currentDate,int status,int pIndex) {
        model.onBriefEvent(currentDate,status,pIndex);
    }

    @Override
    public void showMyGameInstalled(MyGameInstealledBean myGameInstealledBean) {
        if (TextUtils.equals(myGameInstealledBean.getStatus(), SUCCESS_CODE)) {
            mView.showInstalledGames(myGameInstealledBean);
        }
        // Only this callback calls onRefreshed, and it does so on both outcomes.
        mView.onRefreshed();
    }
}
