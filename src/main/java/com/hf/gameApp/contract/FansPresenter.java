/*
 * Presenter contract for the fans list. showFansAttention receives the OperationAttentionBean
 * together with the 方式 and id ints, and followFan passes the isFollowHim flag as a String.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.bean.OperationAttentionBean;

public interface FansPresenter extends BasePresenter {
    // 获取关注列表
    void loadFans(int page, String id, String name, int number);

    // 关注取消关注
    void followFan(String isFollowHim, String fanId, int number, int state);

    // 显示关注用户
    void showFansAttention(OperationAttentionBean data, int 方式, int id);

    // 显示关注列表
    void showFans(FansBean fansBean);
}
