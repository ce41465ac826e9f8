/*
 * Contract the feedback screen fulfils: it hands over its typed text and is told when the feedback
 * has been sent.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The feedback screen: the text typed and the result.
 */
public interface FeedBackView extends BaseView {
    String getFeedbackText();

    void onFeedbackSent();
}
