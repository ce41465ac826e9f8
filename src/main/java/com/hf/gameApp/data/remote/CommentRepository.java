/*
 * Sends each comment-detail request through a fresh GameApi proxy and hands the parsed response to
 * one matching CommentDetailPresenter method. Every body comes from CreateBody.createSignedBody
 * with keys paired with their values, and every subscriber is an Answer, so network and data
 * errors from any request always reach the same two view callbacks. Results arrive asynchronously,
 * one callback per call, and no state is kept between calls besides the view.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.MixedIntCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.contract.CommentDetailPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

/**
 * 评论详情：游戏和主评论、回复列表、回复、点赞和删除
 */
public class CommentRepository implements MixedIntCallback {
    /**
     * Must be non-null: every success and error callback dereferences it without a check.
     */
    private CommentDetailPresenter view;

    public CommentRepository(CommentDetailPresenter view) {
        this.view = view;
    }

    /**
     * 评论详情头部：游戏信息和主评论
     */
    @Override
    public void onCodedText(int gameId, String commentId) {
        // Both ids go under the keys gameId and commentId; commentId is a String here, while the
        // reply, like and delete methods take it as an int.
        api().getCommentDetailGameAndUserInfo(CreateBody.createSignedBody("gameId", gameId, "commentId", commentId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<CommentDetailGameAndUserInfoBean>() {
                    @Override
                    public void onSuccess(CommentDetailGameAndUserInfoBean bean) {
                        view.showCommentDetailGameUser(bean);
                    }
                });
    }

    /**
     * 回复列表，sortType 0 降序 1 升序，start 为偏移，end 为页大小
     */
    @Override
    public void onTextFourInts(String commentId, int gameId, int sortType, int start, int end) {
        // start and end go through unchanged, so the caller computes each page; taking end as the
        // page size noted above, start 20 with end 10 asks for the third page of ten.
        api().getCommentDetail(CreateBody.createSignedBody("commentId", commentId, "gameId", gameId, "sortType", sortType,
                "start", start, "end", end))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<CommentDetailBean>() {
                    @Override
                    public void onSuccess(CommentDetailBean bean) {
                        view.showCommentDetail(bean);
                    }
                });
    }

    /**
     * 回复主评论或其下的回复
     */
    @Override
    public void onIntFiveEvent(int gameId, int commentId, int parentId, String content, int replyUserId) {
        // All five values are sent as given, content included, with no trimming or length check in
        // this method.
        api().replyComment(CreateBody.createSignedBody("gameId", gameId, "commentId", commentId, "parentId", parentId,
                "content", content, "replyUserId", replyUserId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        // Reply, like and delete all return GeneralThreeParamBean, so the view
                        // tells them apart only by which of its methods is called.
                        view.showCommentDetailParam(bean);
                    }
                });
    }

    /**
     * 点赞(opType 1)/取消点赞(opType 0)
     */
    @Override
    public void onIntPair(int commentId, int opType) {
        // opType is passed through as is; nothing here checks that it is 0 or 1.
        api().getCommentPoints(CreateBody.createSignedBody("commentId", commentId, "opType", opType))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        view.showCommentDetailResult(bean);
                    }
                });
    }

    /**
     * 删除评论
     */
    @Override
    public void onInt(int commentId) {
        // The delete response is delivered through showCommentDetailError, not through the reply
        // or like result methods.
        api().deleteComment(CreateBody.createSignedBody("commentId", commentId))
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new Answer<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        view.showCommentDetailError(bean);
                    }
                });
    }

    /**
     * Builds a new GameApi implementation with Retrofit's create on every call instead of keeping
     * one.
     */
    private GameApi api() {
        return DefaultApiClient.getInstance().getRetrofit().create(GameApi.class);
    }

    /**
     * Shared subscriber base: subclasses supply only onSuccess, and both failure kinds are
     * forwarded to the view, so every request reports errors the same way.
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
