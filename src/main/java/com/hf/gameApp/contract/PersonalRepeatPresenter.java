/*
 * Presenter contract that loads repeats without arguments and shows them as a PersonalRepeatBean
 * list.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.PersonalRepeatBean;

import java.util.List;

public interface PersonalRepeatPresenter extends BasePresenter{
    void loadPersonalRepeat();
    void showPersonalRepeat(List<PersonalRepeatBean> list);
}
