/*
 * Connects a personal-center view to a UserRequest built with this presenter. Four methods, among
 * them showPersonalError and showPersonalMessage, only forward arguments to the model. Four others
 * receive replies and test each one against its own expected code, passing the message to
 * ToastUtils.a on a mismatch. No method here calls onRefreshed, and both error callbacks are
 * empty.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;
import com.hf.gameApp.contract.PersonalCenterPresenter;
import com.hf.gameApp.data.remote.UserRequest;
import com.hf.gameApp.view.PersonalInfoView;

public class PersonalInfoPresenter extends BasePresenterImpl<PersonalInfoView> implements PersonalCenterPresenter {
    /**
     * Each reply type has its own expected value: SUCCESS_CODE for profile info, GAME_SUCCESS_CODE
     * for recent games, ZERO_CODE for the attention result, and a literal "1" for statistics.
     */
    private static final String SUCCESS_CODE = "YHCXYH_000";
    private static final String GAME_SUCCESS_CODE = "GDS_00";
    private static final String ZERO_CODE = "0";

    private UserRequest model = new UserRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void updatePersonalField(String signature, String nikeName) {
        model.onTextPair(signature, nikeName);
    }

    @Override
    public void showPersonalCenterInfo(PersonalInfoBean personalInfoBean) {
        if (TextUtils.equals(personalInfoBean.getStatus(),SUCCESS_CODE)) {
            mView.showPersonalInfo(personalInfoBean.getData());
        }else {
            ToastUtils.a(personalInfoBean.getMsg());
        }
    }

    @Override
    public void showPersonalError(String date) {
        // The date string goes to the model's onText; this method reads no result.
        model.onText(date);
    }

    @Override
    public void showRecentPlayGame(RecentPlayGameBean recentPlayGameBean) {
        if (TextUtils.equals(recentPlayGameBean.getStatus(),GAME_SUCCESS_CODE)) {
            mView.showRecentGames(recentPlayGameBean.getData());
        }else {
            ToastUtils.a(recentPlayGameBean.getMsg());
        }
    }

    @Override
    public void loadPersonalCenter(int uid,String token, String date) {
        model.onCodedText(uid, token, date);
    }

    @Override
    public void showPersonalMessage(String token) {
        model.onAltText(token);
    }

    @Override
    public void showPersonalAttention(OperationAttentionBean operationAttentionBean) {
        if (TextUtils.equals(operationAttentionBean.getCode(), ZERO_CODE)) {
            // A matching code only triggers showLoading; the bean itself is not handed to the
            // view.
            mView.showLoading();
        }else {
            ToastUtils.a(operationAttentionBean.getMsg());
        }
    }

    @Override
    public void showStatisticsCount(PersionStatisticsCountBean persionStatisticsCountBean) {
        // Compared on getCode(), like the attention reply, but against "1" rather than ZERO_CODE.
        if(TextUtils.equals(persionStatisticsCountBean.getCode(),"1")){
            mView.showStatisticsCount(persionStatisticsCountBean.getData());
        }else {
            ToastUtils.a(persionStatisticsCountBean.getMsg());
        }
    }

    @Override
    public void netWorkError(Throwable throwable) {

    }

    @Override
    public void dataError(Throwable throwable) {

    }
}
