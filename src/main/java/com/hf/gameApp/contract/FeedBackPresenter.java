/*
 * Presenter contract for submitting feedback. uploadFeedBackImage sends a File for a uid,
 * submitFeedBack sends the form fields, and three no-argument boolean queries report upload,
 * submitting and validity state.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;

import java.io.File;

/**
 * Image and program results arrive through separate beans, FeedBackImageBean and
 * FeedBackProgramBean.
 */
public interface FeedBackPresenter extends BasePresenter {
    // 上传图片
    void uploadFeedBackImage(String uid, File imageFile);

    // 提交意见反馈
    void submitFeedBack(String content, String phone, String name, String age, int number, String hz);

    // 显示反馈图片
    void showFeedBackImage(FeedBackImageBean data);

    // 显示反馈项目
    void showFeedBackProgram(FeedBackProgramBean data);

    // 清理资源
    void clearFeedBack();

    // 是否上传了图片
    boolean isFeedBackUploaded();

    // 是否正在提交
    boolean isFeedBackSubmitting();

    // 是否内容有效
    boolean isFeedBackValid();
}
