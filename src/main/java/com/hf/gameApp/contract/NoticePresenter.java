/*
 * Presenter contract for the notice center. loadNotice takes an id with uid and token, and results
 * arrive as notice, read-message, attention or NoticeBeanV2 beans.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.ReadMsgBean;

public interface NoticePresenter extends BasePresenter {

    // 获取消息通知中心
    void loadNotice(int id, String uid, String token);
    // 显示消息中心
    void showNotice(NoticeBean noticeBean);
    // 显示消息通知
    void showReadMsg(ReadMsgBean readMsgBean);

    void showNoticeV2(NoticeBeanV2 noticeBeanV2);

    void showOperationAttention(OperationAttentionBean operationAttentionBean);
}
