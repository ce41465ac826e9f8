package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;

/**
 * 个人中心页面 Presenter 接口
 * 定义个人中心页面的业务逻辑接口
 */
public interface PersonalCenterPresenter extends BasePresenter{
    /**
     * 加载个人中心页面
     */
    void loadPersonalCenter(int page, String uid, String token);

    /**
     * 显示个人中心页面
     *
     * @param personalInfoBean 个人中心页面数据
     */
    void showPersonalCenterInfo(PersonalInfoBean personalInfoBean);

    /**
     * 显示个人统计数据
     *
     * @param persionStatisticsCountBean 个人统计数据
     */
    void showStatisticsCount(PersionStatisticsCountBean persionStatisticsCountBean);

    /**
     * 显示当前关注的用户
     *
     * @param operationAttentionBean 关注的用户
     */
    void showPersonalAttention(OperationAttentionBean operationAttentionBean);

    /**
     * 显示个人信息中的错误信息
     *
     * @param errorMsg 错误信息
     */
    void showPersonalError(String errorMsg);

    /**
     * 显示最近玩的游戏
     *
     * @param recentPlayGameBean 最近玩的游戏
     */
    void showRecentPlayGame(RecentPlayGameBean recentPlayGameBean);

    /**
     * Takes a text message, like showPersonalError, but is a separate entry point.
     */
    void showPersonalMessage(String errorMsg);

    /**
     * Updates one personal field. Both the field name and its value are strings.
     */
    void updatePersonalField(String field, String value);
}
