/*
 * Receives a single notice bean to show in detail.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.NoticeBean;

/**
 * Notice view
 */

public interface NoticeDetailView extends BaseView {
    void showNoticeDetail(NoticeBean noticeBean);
}
