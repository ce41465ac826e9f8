/*
 * Presenter contract for the followed-users list. loadFocusUser takes the same page, id, name and
 * number shape as loadFans, and showFocusAttention receives the OperationAttentionBean with the 方式
 * and id ints.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.bean.OperationAttentionBean;

public interface FocusUserPresenter extends BasePresenter {
    // 获取关注用户
    void loadFocusUser(int page, String id, String name, int number);

    // 关注取消关注
    void focusUser(String id, String fansId, int page, int size, int number);

    // 显示关注用户
    void showFocusUser(FocusUserBean focusUserBean);

    // 显示关注用户
    void showFocusAttention(OperationAttentionBean operationAttentionBean, int 方式, int id);
}
