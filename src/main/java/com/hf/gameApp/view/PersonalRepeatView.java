package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.PersonalRepeatBean;

import java.util.List;

/**
 * Personal Repeat view
 */

public interface PersonalRepeatView extends BaseView {
    //显示回帖
    void showRepeats(List<PersonalRepeatBean> repeatBeans);
}
