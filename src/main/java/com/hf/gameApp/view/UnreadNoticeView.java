/*
 * Receives one unread-notice bean; the same callback also appears in HomeView and
 * UnreadMessageView.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.UnReadNotice;

/**
 * UnreadNotice view
 */

public interface UnreadNoticeView extends BaseView {

    void showUnreadNotice(UnReadNotice bean);
}
