/*
 * Requests unread messages and notices through a NoticeRequest2 model, typed as
 * NamedCountCallback, and routes the two response types to the view. Messages succeed on status
 * "YHYZQM_000" and notices on code "1"; anything else hands the message to ToastUtils.a. Network
 * and data errors only produce a message and never touch the view.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.UnReadMsgBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.NamedCountCallback;
import com.hf.gameApp.data.remote.NoticeRequest2;
import com.hf.gameApp.view.UnreadMessageView;

public class UnReadMsgPresenter extends BasePresenterImpl<UnreadMessageView>
        implements com.hf.gameApp.contract.UnReadMsgPresenter {
    private NamedCountCallback model = new NoticeRequest2(this);

    public UnReadMsgPresenter(UnreadMessageView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        ToastUtils.a("网络连接不可用");
    }

    @Override
    public void dataError(Throwable e) {
        ToastUtils.a("数据错误：" + e.getMessage());
    }

    @Override
    public void loadUnReadNotice(String phoneNumber, int currentNum, int pageSize) {//未读消息的通知加载
        // GlobalConfig.channel is parsed with Integer.parseInt, so a non-numeric channel throws
        // NumberFormatException before any request is made; the third argument is always 2.
        model.onNamedRange(phoneNumber, Integer.parseInt(GlobalConfig.channel), 2);
    }

    @Override
    public void showUnReadMsg(UnReadMsgBean data) {
        // equals is called on getStatus, so a null status throws rather than reaching the message
        // branch.
        if (data.getStatus().equals("YHYZQM_000")) {
            mView.showUnreadMessages(data);
        } else {
            ToastUtils.a(data.getMsg());

        }

    }

    @Override
    public void showUnReadNotice(UnReadNotice data) {
        if (data.getCode().equals("1")) {
            mView.showUnreadNotice(data);
        } else
            ToastUtils.a(data.getMsg());
    }

    @Override
    public void loadUnReadMsg(String channelId, int gameId) {
        model.onNamedCount(channelId, gameId);
    }


}
