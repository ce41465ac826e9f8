/*
 * Presenter contract for a comment's detail page. It pairs load, paging, submit and reply calls
 * with show methods for the detail bean, the game-and-user bean and three GeneralThreeParamBean
 * outcomes: result, parameter and error.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;

public interface CommentDetailPresenter extends BasePresenter {
    // 加载评论详情
    void loadCommentDetail(int commentId);

    /**
     * Takes the game id as a String, while the other ids in this interface are ints.
     */
    void loadCommentDetailList(String gameId, int stateId, int rangeStart, int size, int type);
    /**
     * Pages one comment's detail by comment id and page number.
     */
    void loadCommentDetailPage(int commentId, int page);
    // 提交评论详情
    void submitCommentDetail(int commentId, int commentIdentifier, int gameId, String commentContent, int commentStatus);

    /**
     * Carries only a comment id and the reply text.
     */
    void replyComment(int commentId, String comment);

    // 显示评论详情
    void showCommentDetail(CommentDetailBean commentDetailResponse);
    // 显示评论回复
    void showCommentDetailGameUser(CommentDetailGameAndUserInfoBean gameAndUserInfoBean);

    // 显示评论详情结果
    void showCommentDetailResult(GeneralThreeParamBean generalThreeParamBean);
    // 显示评论详情信息
    void showCommentDetailParam(GeneralThreeParamBean paramBean);
    // 显示评论详情错误信息
    void showCommentDetailError(GeneralThreeParamBean generalThreeParamBean);
}
