/*
 * Sends a text argument to an UnReadNoticeRequest model and shows the returned UnReadNotice in the
 * view when its code is "1"; otherwise the message is handed to ToastUtils.a. The error callbacks
 * are empty, so failed requests leave the view as it was.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.data.remote.UnReadNoticeRequest;
import com.hf.gameApp.view.UnreadNoticeView;

public class NoticePresenter2 extends BasePresenterImpl<UnreadNoticeView>
        implements com.hf.gameApp.contract.UnReadNoticePresenter {
    private UnReadNoticeRequest model = new UnReadNoticeRequest(this);

    public NoticePresenter2(UnreadNoticeView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {

    }

    @Override
    public void dataError(Throwable e) {

    }

    @Override
    public void showUnReadNoticeError(String dataError) {
        model.onText(dataError);
    }

    @Override
    public void showUnReadNoticeDetail(UnReadNotice data) {
        // getCode is dereferenced, so a null code throws; unlike the status-based presenters, no
        // refresh call follows either branch.
        if (data.getCode().equals("1")) {
            mView.showUnreadNotice(data);
        } else {
            ToastUtils.a(data.getMsg());
        }
    }
}
