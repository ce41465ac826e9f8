/*
 * Comment-list screen contract. A presenter shows the comments, their count, the grade summary, an
 * empty-state hint and a like count, and sets the author, sort type and content texts.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;

import java.util.List;

public interface CommentListView extends BaseView {
    void showComments(List<CommentBean.DataBean> commentBeans);

    void showCommentCount(int size);

    void showGrade(GameDetailCommentGradeBean gameDetailCommentGradeBean);

    void showEmptyHint(String friendLinkData);

    void setAuthor(String contentAuthor);

    void setSortType(String sortComment);

    void setContent(String friendLinks);

    void showLikeCount(int upCount);
}
