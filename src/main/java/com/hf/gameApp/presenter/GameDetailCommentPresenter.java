/*
 * Runs the comment section of a game-detail screen. Loading, submitting (with or without tags),
 * deleting and liking comments are forwarded to a GameCommentRepository built with this presenter,
 * and the show… methods read status codes from the returned beans. Only showComment, netWorkError
 * and dataError call onRefreshed; the result, error, configure and grade handlers leave the
 * refresh state alone, and showCommentParam ignores its bean.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;
import com.hf.gameApp.bean.GameDetailConfigureBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.contract.CommentPresenter;
import com.hf.gameApp.data.remote.GameCommentRepository;
import com.hf.gameApp.view.CommentListView;

public class GameDetailCommentPresenter extends BasePresenterImpl<CommentListView> implements CommentPresenter {
    private GameCommentRepository commentModel;

    /**
     * STATUS_LIST_OK checks both the list's status and the grade bean's code.
     */
    private static final String STATUS_LIST_OK = "GDS_00";
    private static final String STATUS_ADD_SUCCESS = "ADDSUSS_00";
    private static final String STATUS_DELETE = "DEL_02";
    private static final String STATUS_CONFIG_OK = "YHCDJQ_000";

    public GameDetailCommentPresenter() {
        commentModel = new GameCommentRepository(this);
    }

    /**
     * 显示评论
     *
     * @param bean CommentBean
     */
    @Override
    public void showComment(CommentBean bean) {
        if (TextUtils.equals(bean.getStatus(), STATUS_LIST_OK)) {
            mView.showComments(bean.getData());
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }

    /**
     * 提交评论
     */
    @Override
    public void submitComment(int commentId, int type, int userId, String replyUserId, int version) {
        commentModel.onIntFiveEvent(commentId, type, userId, replyUserId, version);
    }

    @Override
    public void showCommentResult(GeneralThreeParamBean bean) {
        // A successful add passes the message to showEmptyHint; any other status passes it to
        // setSortType.
        if (TextUtils.equals(bean.getStatus(), STATUS_ADD_SUCCESS)) {
            mView.showEmptyHint(bean.getMsg());
        } else {
            mView.setSortType(bean.getMsg());
        }
    }

    @Override
    public void showCommentError(GeneralThreeParamBean bean) {
        // STATUS_DELETE sends the message to setAuthor; every other status, null included, sends
        // it to setContent.
        if (TextUtils.equals(STATUS_DELETE, bean.getStatus())) {
            mView.setAuthor(bean.getMsg());
        } else {
            mView.setContent(bean.getMsg());
        }
    }

    @Override
    public void loadCommentPage(int version, int type) {
        commentModel.onIntPair(version, type);
    }

    @Override
    public void showCommentParam(GeneralThreeParamBean bean) {
    }

    @Override
    public void submitCommentWithTags(int commentId, int type, int version, String replyUserId, String avatar, String jsonTags) {
        // The argument order differs from submitComment: version comes third here, followed by
        // replyUserId, avatar and a JSON tag string.
        commentModel.onIntSixEvent(commentId, type, version, replyUserId, avatar, jsonTags);
    }

    /**
     * 删除评论
     */
    @Override
    public void deleteComment(int commentId) {
        // Deleting and liking each take only the comment id and go to separate repository methods,
        // onAltInt and onOtherInt.
        commentModel.onAltInt(commentId);
    }

    /**
     * 评论点赞
     */
    @Override
    public void likeComment(int commentId) {
        commentModel.onOtherInt(commentId);
    }

    /**
     * 显示评论配置
     */
    @Override
    public void showCommentConfigure(GameDetailConfigureBean bean) {
        // Any other status is ignored: no message is shown and the view is not touched.
        if (TextUtils.equals(bean.getStatus(), STATUS_CONFIG_OK)) {
            mView.showCommentCount(bean.getIfRegister());
            mView.showLikeCount(bean.getIfComment());
        }
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void onResponseError() {

    }

    /**
     * 显示评论评分
     */
    @Override
    public void showCommentGrade(GameDetailCommentGradeBean bean) {
        // Compares getCode(), not getStatus(), with the list status constant; a mismatch is
        // silently ignored.
        if (TextUtils.equals(bean.getCode(), STATUS_LIST_OK)) {
            mView.showGrade(bean);
        }
    }

    @Override
    public void loadComment(int id) {
        commentModel.onInt(id);
    }
}
