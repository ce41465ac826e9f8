/*
 * Presenter contract for a game's comment module. It covers loading and paging by game id, two
 * submit paths, liking and deleting by remark number, and show methods for the comment list,
 * configuration, grade and three GeneralThreeParamBean outcomes.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;
import com.hf.gameApp.bean.GameDetailConfigureBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;

/**
 * submitCommentWithTags differs from submitComment: it carries a score, a love count and two
 * remarkExtend strings alongside the comment text, in place of a title and remarkStatus.
 */
public interface CommentPresenter extends BasePresenter {
    // 加载评论模块
    void loadComment(int gameId);
    // 提交评论
    void submitComment(int gameId, int number, int designation, String title, int remarkStatus);
    // 提交评论
    void submitCommentWithTags(int gameId, int score, int loveNumber, String comment, String remarkExtendPro, String remarkExtendContent);
    // 显示评论配置信息
    void showCommentConfigure(GameDetailConfigureBean gameDetailConfigureBean);
    // 点赞/取消点赞评论
    void likeComment(int remarkNumber);
    // 删除评论
    void deleteComment(int remarkNumber);
    // 显示评论模块
    void showComment(CommentBean commentBean);
    // 显示评论结果
    void showCommentResult(GeneralThreeParamBean commentResultParamBean);
    // 显示评论分数信息
    void showCommentGrade(GameDetailCommentGradeBean gameDetailCommentGradeBean);

    // 显示评论错误信息
    void showCommentError(GeneralThreeParamBean generalThreeParamBean);
    // 显示评论参数错误信息
    void showCommentParam(GeneralThreeParamBean generalThreeParamBean);
    // 加载评论列表
    void loadCommentPage(int gameId, int page);
}
