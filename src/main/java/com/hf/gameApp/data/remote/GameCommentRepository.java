/*
 * Serves the game comment tab: each request goes through a fresh GameApi proxy with a body from
 * CreateBody.createSignedBody, and each response goes to its own CommentPresenter method. Grade
 * and configure requests send only the game id, the list sends paging and filter values, and
 * reply, delete and like act on one comment. All subscribers extend Answer, so any network or data
 * error reaches the same two view methods, and no state is kept between calls.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.IntEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;
import com.hf.gameApp.bean.GameDetailConfigureBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.contract.CommentPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

/**
 * 游戏评论：评分、评论配置、评论列表、回复、删除和点赞
 */
public class GameCommentRepository implements IntEventCallback {
    /**
     * Must be non-null; every success and error callback uses it without a check.
     */
    private CommentPresenter view;

    public GameCommentRepository(CommentPresenter view) {
        this.view = view;
    }

    /**
     * 评论评分
     */
    @Override
    public void onInt(int gameId) {
        // onInt and onOtherInt both send only gameId and differ just in endpoint and in the view
        // method that receives the result.
        api().getGameCommentGrades(CreateBody.createSignedBody("gameId", gameId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GameDetailCommentGradeBean>() {
                    @Override
                    public void onSuccess(GameDetailCommentGradeBean bean) {
                        view.showCommentGrade(bean);
                    }
                });
    }

    /**
     * 能否评论：是否注册过游戏、是否已评论
     */
    @Override
    public void onOtherInt(int gameId) {
        api().getGameDetailConfigure(CreateBody.createSignedBody("gameId", gameId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GameDetailConfigureBean>() {
                    @Override
                    public void onSuccess(GameDetailConfigureBean bean) {
                        view.showCommentConfigure(bean);
                    }
                });
    }

    /**
     * 评论列表，start 为偏移，end 为页大小
     */
    @Override
    public void onIntSixEvent(int start, int end, int gameId, String sortType, String filterType, String filterValue) {
        // Body keys run gameId, start, end, sortType, filterType, filterValue, unlike the
        // parameter order start, end, gameId; the three filter values are Strings passed as given.
        api().getGameComments(CreateBody.createSignedBody("gameId", gameId, "start", start, "end", end, "sortType", sortType,
                "filterType", filterType, "filterValue", filterValue))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<CommentBean>() {
                    @Override
                    public void onSuccess(CommentBean bean) {
                        view.showComment(bean);
                    }
                });
    }

    /**
     * 回复评论
     */
    @Override
    public void onIntFiveEvent(int gameId, int commentId, int parentId, String content, int replyUserId) {
        // Same request and keys as the comment-detail reply, but here the result goes to
        // showCommentResult.
        api().replyComment(CreateBody.createSignedBody("gameId", gameId, "commentId", commentId, "parentId", parentId,
                "content", content, "replyUserId", replyUserId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        view.showCommentResult(bean);
                    }
                });
    }

    /**
     * 删除评论
     */
    @Override
    public void onAltInt(int commentId) {
        // Delete and like both return GeneralThreeParamBean; delete reaches showCommentError and
        // like showCommentParam, so the view tells them apart only by the method called.
        api().deleteComment(CreateBody.createSignedBody("commentId", commentId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        view.showCommentError(bean);
                    }
                });
    }

    /**
     * 点赞(opType 1)/取消点赞(opType 0)
     */
    @Override
    public void onIntPair(int commentId, int opType) {
        // opType is passed through unchecked; any int is sent.
        api().getCommentPoints(CreateBody.createSignedBody("commentId", commentId, "opType", opType))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        view.showCommentParam(bean);
                    }
                });
    }

    /**
     * Creates a new GameApi implementation with Retrofit's create on each request instead of
     * caching one.
     */
    private GameApi api() {
        return DefaultApiClient.getInstance().getRetrofit().create(GameApi.class);
    }

    /**
     * Subscriber base for every request: subclasses give only onSuccess, and both failure kinds go
     * to the view's error methods.
     */
    private abstract class Answer<T> extends BaseObserver<T> {
        @Override
        public void netWorkError(Throwable e) throws NetworkErrorException {
            view.netWorkError(e);
        }

        @Override
        public void dataError(Throwable e) throws Exception {
            view.dataError(e);
        }
    }
}
