/*
 * Presenter contract made up only of callbacks: an UnReadNotice for details and a message string
 * for errors.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.UnReadNotice;

public interface UnReadNoticePresenter extends BasePresenter {
    // 显示未读消息详情
    void showUnReadNoticeDetail(UnReadNotice data);

    // 显示未读消息错误信息
    void showUnReadNoticeError(String message);
}
