/*
 * Serves a notice screen through a NoticeRequest built with this presenter. requestNotices and
 * loadNotice forward their arguments to the model, and replies come back through four show
 * callbacks that each compare a status or code with a fixed string. The two list callbacks call
 * onRefreshed on both branches. showReadMsg and showOperationAttention leave the refresh state
 * alone.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.ReadMsgBean;
import com.hf.gameApp.data.remote.NoticeRequest;
import com.hf.gameApp.view.NoticeView;

public class NoticePresenter extends BasePresenterImpl<NoticeView> implements com.hf.gameApp.contract.NoticePresenter {

    private static final String DEFAULT_CODE = "0";

    private NoticeRequest model = new NoticeRequest(this);

    public NoticePresenter(NoticeView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable throwable) {
        ToastUtils.a("网络连接不可用");
        mView.onRefreshed();
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable throwable) {
        ToastUtils.a("数据错误："+throwable.getMessage());
        mView.onRefreshed();
    }

    @Override
    public void showNotice(NoticeBean noticeBean) {
        if (noticeBean.getStatus().equals("YHYZQM_000")) {
            mView.showNotice(noticeBean);
        }else {
            ToastUtils.a(noticeBean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void showNoticeV2(NoticeBeanV2 noticeBean) {
        // NoticeBeanV2 is checked through getCode() rather than getStatus(), and against a
        // different string from the one showNotice uses.
        if (noticeBean.getCode().equals("YHCDJQ_000")) {
            mView.showNoticeV2(noticeBean);
        }else {
            ToastUtils.a(noticeBean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void showReadMsg(ReadMsgBean readMsgBean) {
        if (readMsgBean.getStatus().equals("YHYZQM_000")) {
            mView.showReadResult(readMsgBean);
        }else {
            ToastUtils.a(readMsgBean.getMsg());
        }
    }

    @Override
    public void showOperationAttention(OperationAttentionBean operationAttentionBean) {
        // DEFAULT_CODE is compared with TextUtils.equals, so a null code falls into the else
        // branch. A match calls showLoading without handing the bean to the view.
        if (TextUtils.equals(operationAttentionBean.getCode(),DEFAULT_CODE)) {
            mView.showLoading();
        }else {
            ToastUtils.a(operationAttentionBean.getMsg());
        }
    }

    public void requestNotices(String token,int status,int type,int pageIndex,String start,String end) {
        // All six arguments reach onSixFieldEvent in the order received.
        model.onSixFieldEvent( token, status, type, pageIndex, start, end);
    }


    @Override
    public void loadNotice(int uid,String deviceId, String does) {
        model.onCodeEvent( uid, deviceId, does);
    }
}
