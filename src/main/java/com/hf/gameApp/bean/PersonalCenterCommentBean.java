/*
 * Comment list response. The top-level data field is this class's own DataBean, which holds num
 * and a list whose elements are DataBeanX.DataBean, the record for one comment. DataBeanX has no
 * fields of its own and serves only as the enclosing scope for that record type.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class PersonalCenterCommentBean {

    /**
     * Refers to the outer PersonalCenterCommentBean.DataBean, not the class of the same name
     * nested inside DataBeanX; these are two different types.
     */
    private PersonalCenterCommentBean.DataBean data;
    private String status;

    public PersonalCenterCommentBean.DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Contains nothing besides the nested DataBean, so an instance of DataBeanX carries no data.
     */
    public static class DataBeanX {

        /**
         * Record for one comment. Several fields have setters (cCount, commentContent,
         * commentTime, ifPoint, points, score, ifComment), so a caller can change a comment held
         * in memory. Identity and author fields such as id, gameId, userId and nickName stay
         * read-only.
         */
        public static class DataBean {

            /**
             * Reached through getCCount and setCCount, which use an upper-case C after get and
             * set.
             */
            private int cCount;
            private String cdnHeadPortrait;
            private String commentContent;
            private String commentTime;
            private int gameId;
            private String gameName;
            private int id;
            /**
             * Like the other int flags and counters here, it reads 0 when unassigned.
             */
            private int ifPoint;
            private String nickName;
            private int points;
            private int score;
            private int userId;
            private int ifComment;

            public int getCCount() {
                return cCount;
            }

            public void setCCount(int cCount) {
                this.cCount = cCount;
            }

            public String getCdnHeadPortrait() {
                return cdnHeadPortrait;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public int getId() {
                return id;
            }

            public int getIfPoint() {
                return ifPoint;
            }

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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getUserId() {
                return userId;
            }

            public int getIfComment() {
                return ifComment;
            }

            public void setIfComment(int ifComment) {
                this.ifComment = ifComment;
            }
        }
    }

    public static class DataBean {

        /**
         * The element type is the nested DataBeanX.DataBean; the list may be null when unassigned.
         */
        private List<PersonalCenterCommentBean.DataBeanX.DataBean> data;
        /**
         * An int kept alongside the list; the class never checks it against the list size.
         */
        private int num;

        public List<PersonalCenterCommentBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public int getNum() {
            return num;
        }
    }
}
