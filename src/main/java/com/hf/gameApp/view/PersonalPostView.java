/*
 * Receives the user's posts; PersonalPostBean comes from the base package, not the bean package.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.base.PersonalPostBean;

import java.util.List;

/**
 * Personal Post view
 */

public interface PersonalPostView extends BaseView {
    void showPosts(List<PersonalPostBean> postBeans);
}
