/*
 * Presenter contract for WeChat login. weChatLogin sends an openId, and results arrive as a
 * WeChatLoginBean and a UidBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.bean.WeChatLoginBean;

public interface WeChatLoginPresenter extends BasePresenter {
    // 微信登录
    void weChatLogin(String openId);
    // 显示微信登录结果
    void showWeChatLogin(WeChatLoginBean weChatLoginBean);
    // 显示微信登录uid结果
    void showWeChatUid(UidBean uidBean);
}
