/*
 * Adds no behavior: the constructor only passes a MyFeedBackView on to FeedBackPresenter.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.presenter.FeedBackPresenter;
import com.hf.gameApp.view.MyFeedBackView;

/**
 * Presenter of the feedback history tab: the feedback-list presenter under the name its screen uses.
 */
public class MyFeedBackPresenter extends FeedBackPresenter {
    public MyFeedBackPresenter(MyFeedBackView view) {
        super(view);
    }
}
