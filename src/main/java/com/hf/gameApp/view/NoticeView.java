/*
 * Notice screen contract: shows notices in the original or the V2 bean form, a loading state, and
 * the result of marking a message read.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.ReadMsgBean;

/**
 * Notice view
 */

public interface NoticeView extends BaseView {
    void showNotice(NoticeBean noticeBean);
    //公告改版v2
    void showNoticeV2(NoticeBeanV2 noticeBeanV2);
    void showLoading();
    void showReadResult(ReadMsgBean bean);
}
