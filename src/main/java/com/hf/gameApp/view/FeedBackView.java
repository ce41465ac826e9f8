/*
 * Feedback screen contract: a presenter reads the type, contact and content, shows the image and
 * program upload results, and signals a successful submit.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;

/**
 * FeedBack view
 */

public interface FeedBackView extends BaseView {

    void showImageResult(FeedBackImageBean feedBackImageBean);

    void showProgramResult(FeedBackProgramBean feedBackProgramBean);

    String getType();

    String getContact();

    String getContent();

    void onSubmitSuccess();
}
