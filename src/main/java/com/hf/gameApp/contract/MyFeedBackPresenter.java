/*
 * Presenter contract for the user's feedback history. loadMyFeedBack pages by uid, page and size,
 * submitMyFeedBack sends content with uid and token, and each of the two results has its own bean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.FeedBackSubmitebean;
import com.hf.gameApp.bean.MyFeedBackBean;

public interface MyFeedBackPresenter extends BasePresenter {
    // 加载我的反馈
    void loadMyFeedBack(String uid, int page, int size);

    // 提交我的反馈
    void submitMyFeedBack(String content, String uid, String token);

    // 显示我的反馈
    void showMyFeedBack(MyFeedBackBean myFeedBackBean);

    // 显示提交反馈结果
    void showFeedBackSubmit(FeedBackSubmitebean feedBackSubmitebean);
}
