/*
 * Presenter contract for unread counts. loadUnReadMsg takes a uid and a number, loadUnReadNotice
 * adds an id, and results arrive as an UnReadMsgBean and an UnReadNotice.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.UnReadMsgBean;
import com.hf.gameApp.bean.UnReadNotice;

public interface UnReadMsgPresenter extends BasePresenter{
    // 获取未读的消息
    void loadUnReadMsg(String uid, int number);
    // 获取未读的消息通知
    void loadUnReadNotice(String uid, int id, int number);
    // 显示消息未读
    void showUnReadMsg(UnReadMsgBean unReadMsgBean);
    // 显示消息通知
    void showUnReadNotice(UnReadNotice unReadNotice);
}
