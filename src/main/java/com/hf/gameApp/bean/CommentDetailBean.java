/*
 * Holds a page of comment replies: a status and message, and a DataBean with a list of
 * CommentsBean entries plus a total. The total is stored apart from the list, so nothing here
 * forces it to equal comments.size(). Read getTotal() for the count the response reports rather
 * than taking the list length.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class CommentDetailBean {

    private CommentDetailBean.DataBean data;
    private String msg;
    private String status;

    public CommentDetailBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private List<CommentDetailBean.DataBean.CommentsBean> comments;
        /**
         * Independent of comments; it is 0 when unset even if the list is non-null.
         */
        private int total;

        public List<CommentDetailBean.DataBean.CommentsBean> getComments() {
            return comments;
        }

        public int getTotal() {
            return total;
        }

        public static class CommentsBean {

            private int cCount;
            private String cdnHeadPortrait;
            private String commentContent;
            private String commentTime;
            private int id;
            private int ifOfficial;
            private int ifPoint;
            private String nickName;
            private int points;
            private String replyUserName;

            /**
             * This accessor is getCCount with a capital C for the field cCount, unlike getcCount
             * in CommentBean.DataBean, so code moving between the two types must use the matching
             * spelling.
             */
            public int getCCount() {
                return cCount;
            }

            public String getCdnHeadPortrait() {
                return cdnHeadPortrait;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getId() {
                return id;
            }

            public int getIfOfficial() {
                return ifOfficial;
            }

            public int getIfPoint() {
                return ifPoint;
            }

            /**
             * Only ifPoint and points have setters in this entry, so a like toggle can be
             * reflected by changing both in place. Every other field is fixed once filled.
             */
            public void setIfPoint(int ifPoint) {
                this.ifPoint = ifPoint;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getReplyUserName() {
                return replyUserName;
            }
        }
    }
}
