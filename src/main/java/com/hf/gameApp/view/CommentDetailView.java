/*
 * Comment-detail screen contract. A presenter pushes the game and user info for the comment, its
 * like count, the reply list and the reply count. It also fills the reply hint, reply text, author
 * and content fields.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;

import java.util.List;

public interface CommentDetailView extends BaseView {
    void showLikeCount(int likeCount);

    void showCommentDetail(CommentDetailGameAndUserInfoBean.DataBean dataBean);

    void showReplyHint(String replyHint);

    void showReplies(List<CommentDetailBean.DataBean.CommentsBean> commentsBeans);

    void showReplyCount(int size);

    void setReplyText(String text);

    void setAuthor(String author);

    void setContent(String content);
}
