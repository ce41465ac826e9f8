/*
 * Loads personal comments through a CommentRequest built with this presenter.
 * submitPersonalComment and loadPersonalComment are both request-side methods, each forwarding to
 * a different model call. A reply whose status equals SUCCESS_CODE yields two view updates from
 * the nested data, and every reply or error ends with onRefreshed. showGeneralThreeParam has an
 * empty body, so those results are ignored.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.PersonalCenterCommentBean;
import com.hf.gameApp.data.remote.CommentRequest;
import com.hf.gameApp.view.PersonalCommentView;

public class PersonalCommentPresenter extends BasePresenterImpl<PersonalCommentView> implements com.hf.gameApp.contract.PersonalCommentPresenter {
    private static final String SUCCESS_CODE = "GDS_00";
    private CommentRequest model = new CommentRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void submitPersonalComment(String states, int sort, int pageIndex, int pSize) {
        model.onNamedCount(states, sort, pageIndex, pSize);
    }

    @Override
    public void showPersonalComment(PersonalCenterCommentBean personalCenterCommentBean) {
        if (TextUtils.equals(personalCenterCommentBean.getStatus(), SUCCESS_CODE)){
            // The outer getData() is read twice: its getData() gives the list and its getNum() the
            // count. A null outer data throws NullPointerException before the refresh call.
            mView.showComments(personalCenterCommentBean.getData().getData());
            mView.showCommentCount(personalCenterCommentBean.getData().getNum());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadPersonalComment(int uid, int pIndex) {
        model.onCount(uid, pIndex);
    }

    @Override
    public void netWorkError(Throwable throwable) {
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable throwable) {
        mView.onRefreshed();
    }

    @Override
    public void showGeneralThreeParam(GeneralThreeParamBean generalThreeParamBean) {

    }

}
