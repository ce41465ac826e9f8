/*
 * Presenter contract that loads posts without arguments and shows them as a PersonalPostBean list.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.base.PersonalPostBean;

import java.util.List;

public interface PersonalPostPresenter extends BasePresenter{
    void loadPersonalPost();
    void showPersonalPost(List<PersonalPostBean> list);
}
