/*
 * Presenter contract for a user's comments. loadPersonalComment pages by id, submitPersonalComment
 * sends a name with id, number and state, and the submit outcome arrives through
 * showGeneralThreeParam.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.PersonalCenterCommentBean;

public interface PersonalCommentPresenter extends BasePresenter{
    // 获取个人评论
    void loadPersonalComment(int id, int page);
    // 显示个人评论
    void showPersonalComment(PersonalCenterCommentBean personalCenterCommentBean);
    // 提交评论
    void submitPersonalComment(String name, int id, int number, int state);
    // 显示提交评论
    void showGeneralThreeParam(GeneralThreeParamBean generalThreeParamBean);
}
