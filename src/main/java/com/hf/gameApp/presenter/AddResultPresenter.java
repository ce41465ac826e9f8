/*
 * Forwards two requests to CommentPresenter with their arguments unchanged: exchangeWelfare calls
 * onTextEvent and loadWelfareExchange calls onCodedEvent. Two result callbacks each compare the
 * status with ADD_SUCCESS_STATUS to pick a view method. In every branch the response message,
 * never a data field, is what reaches the view. Errors are dropped.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.contract.WelfareExchangePresenter;
import com.hf.gameApp.mvp.remote.CommentPresenter;
import com.hf.gameApp.view.ShareChannelView;

public class AddResultPresenter extends BasePresenterImpl<ShareChannelView> implements WelfareExchangePresenter {
    private final static String ADD_SUCCESS_STATUS = "ADDSUSS_00";

    private CommentPresenter addModel = new CommentPresenter(this);


    @Override
    public void exchangeWelfare(String str1,String str2,int val) {
        addModel.onTextEvent(str1,str2,val);
    }

    @Override
    public void showWelfareExchange(GeneralThreeParamBean generalThreeParamBean) {
        // Only an exact match counts as success. A null status falls to showContent, because
        // TextUtils.equals is false for null against a non-null string.
        if (TextUtils.equals(generalThreeParamBean.getStatus(), ADD_SUCCESS_STATUS)) {
            mView.showTitle(generalThreeParamBean.getMsg());
        } else {
            mView.showContent(generalThreeParamBean.getMsg());
        }
    }

    @Override
    public void loadWelfareExchange(int code_id, String title, int pm) {
        addModel.onCodedEvent(code_id,title,pm);
    }

    @Override
    public void showWelfareExchangeResult(GeneralThreeParamBean generalThreeParamBean) {
        // Same status test as showWelfareExchange, but success sends the message to showImage and
        // anything else sends it to showUrl.
        if (TextUtils.equals(generalThreeParamBean.getStatus(), ADD_SUCCESS_STATUS)) {

            mView.showImage(generalThreeParamBean.getMsg());

        } else {
            mView.showUrl(generalThreeParamBean.getMsg());
        }
    }

    /**
     * All three error callbacks are empty, so when a request fails the view gets no call at all.
     */
    @Override
    public void netWorkError(Throwable t) {

    }

    @Override
    public void dataError(Throwable t) {

    }

    @Override
    public void onResponseError() {

    }

}
