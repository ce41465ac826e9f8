/*
 * Comment-publishing contract: a presenter reads the content and verify code, shows a submitting
 * state and score, and reports success or error.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * CommentPublish view
 */

public interface CommentPublishView extends BaseView {
    void showSubmitting();

    void setHint(String hint);

    void onSubmitSuccess();
    void showScore(int score);

    void onSubmitError();

    String getContent();

    void setContent(String content);

    String getVerifyCode();

    void setTitle(String title);
}
