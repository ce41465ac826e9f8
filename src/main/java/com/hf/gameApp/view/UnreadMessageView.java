/*
 * Shows unread message and unread notice beans through separate callbacks for the same screen.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.UnReadMsgBean;
import com.hf.gameApp.bean.UnReadNotice;

/**
 * UnreadMessage view
 */

public interface UnreadMessageView extends BaseView {

    void showUnreadMessages(UnReadMsgBean bean);

    void showUnreadNotice(UnReadNotice bean);

}
