/*
 * Personal comment page contract: shows the user's comments, unwrapped through DataBeanX, and
 * their count.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.PersonalCenterCommentBean;

import java.util.List;

/**
 * Personal Comment view
 */

public interface PersonalCommentView extends BaseView {
    void showComments(List<PersonalCenterCommentBean.DataBeanX.DataBean> dataBeans);

    void showCommentCount(int size);
}
