/*
 * Drives a comment-detail screen. Each load or submit method forwards its arguments to a
 * CommentRepository that is built with this presenter, and the show… methods take the returned
 * beans and check their status against the constants below. On a match the data goes to the view;
 * otherwise the message goes to ToastUtils.a or to a view field. Every show… and error handler
 * ends with mView.onRefreshed(), so the view's refresh state is released on success, failure and
 * error alike; onResponseError is the one handler that does nothing.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.data.remote.CommentRepository;
import com.hf.gameApp.view.CommentDetailView;

public class CommentDetailPresenter extends BasePresenterImpl<CommentDetailView> implements com.hf.gameApp.contract.CommentDetailPresenter {
    private CommentRepository commentModel;

    /**
     * STATUS_OK is the success code for both the reply list and the game-and-user info responses.
     * STATUS_ADD_SUCCESS marks a successful reply, and STATUS_DELETE picks the branch in
     * showCommentDetailError.
     */
    private static final String STATUS_OK = "YHHMSS_00";
    private static final String STATUS_ADD_SUCCESS = "ADDSUSS_00";
    private static final String STATUS_DELETE = "DEL_02";

    public CommentDetailPresenter() {
        commentModel = new CommentRepository(this);
    }

    @Override
    public void loadCommentDetailList(String sort, int commentId, int currentPage, int type, int userId) {
        commentModel.onTextFourInts(sort, commentId, currentPage, type, userId);
    }

    /**
     * 显示评论详情
     *
     * @param bean CommentDetailBean
     */
    @Override
    public void showCommentDetail(CommentDetailBean bean) {
        // On success the replies and the total come from the same data object. Any other status,
        // including null (TextUtils.equals is null-safe), only passes the message to ToastUtils.a.
        if (TextUtils.equals(bean.getStatus(), STATUS_OK)) {
            mView.showReplies(bean.getData().getComments());
            mView.showReplyCount(bean.getData().getTotal());
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }

    /**
     * 提交回复
     */
    @Override
    public void submitCommentDetail(int commentId, int type, int userId, String replyUserId, int version) {
        commentModel.onIntFiveEvent(commentId, type, userId, replyUserId, version);
    }

    /**
     * 显示回复结果
     *
     * @param bean GeneralThreeParamBean
     */
    @Override
    public void showCommentDetailParam(GeneralThreeParamBean bean) {
        // A successful add sends the message to showReplyHint; any other status writes the message
        // into the reply text with setReplyText.
        if (TextUtils.equals(bean.getStatus(), STATUS_ADD_SUCCESS)) {
            mView.showReplyHint(bean.getMsg());
        } else {
            mView.setReplyText(bean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadCommentDetailPage(int version, int type) {
        commentModel.onIntPair(version, type);
    }

    @Override
    public void showCommentDetailResult(GeneralThreeParamBean bean) {
        mView.onRefreshed();
    }

    /**
     * 回复评论
     */
    @Override
    public void replyComment(int commentId, String replyContent) {
        commentModel.onCodedText(commentId, replyContent);
    }

    /**
     * 显示评论详情游戏和用户信息
     *
     * @param bean CommentDetailGameAndUserInfoBean
     */
    @Override
    public void showCommentDetailGameUser(CommentDetailGameAndUserInfoBean bean) {
        if (TextUtils.equals(bean.getStatus(), STATUS_OK)) {
            mView.showCommentDetail(bean.getData());
            // The like count comes from getIfRegister on the same data object that was just passed
            // to showCommentDetail.
            mView.showLikeCount(bean.getData().getIfRegister());
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadCommentDetail(int commentId) {
        commentModel.onInt(commentId);
    }

    @Override
    public void showCommentDetailError(GeneralThreeParamBean bean) {
        // The constant comes first here, but TextUtils.equals gives the same result either way, so
        // a null status goes to setContent.
        if (TextUtils.equals(STATUS_DELETE, bean.getStatus())) {
            mView.setAuthor(bean.getMsg());
        } else {
            mView.setContent(bean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable e) {
        // Network and data errors only release the refresh state; neither shows a message.
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void onResponseError() {

    }
}
