/*
 * Holds a comment detail response: a status and message, and a DataBean that bundles one
 * CommentBean, a GameTopBean for the game the comment belongs to, and an ifRegister int. A screen
 * can read both the comment and the game header from one object. Only the comment's ifPoint and
 * points can be changed afterwards, through setters. Everything else stays at Java defaults unless
 * filled from outside, so comment and gameTop may each be null.
 */
package com.hf.gameApp.bean;

public class CommentDetailGameAndUserInfoBean {

    private CommentDetailGameAndUserInfoBean.DataBean data;
    private String msg;
    private String status;

    public CommentDetailGameAndUserInfoBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private CommentDetailGameAndUserInfoBean.DataBean.CommentBean comment;
        private CommentDetailGameAndUserInfoBean.DataBean.GameTopBean gameTop;
        /**
         * A plain int flag that defaults to 0 when unset, which a caller cannot tell apart from an
         * explicit 0.
         */
        private int ifRegister;

        public CommentDetailGameAndUserInfoBean.DataBean.CommentBean getComment() {
            return comment;
        }

        public CommentDetailGameAndUserInfoBean.DataBean.GameTopBean getGameTop() {
            return gameTop;
        }

        public int getIfRegister() {
            return ifRegister;
        }

        public static class CommentBean {

            private int cCount;
            private String cdnHeadPortrait;
            private String commentContent;
            private String commentTime;
            private int id;
            private int ifComment;
            private int ifPoint;
            private String nickName;
            private String phoneModel;
            private int points;
            /**
             * score is an int here, as in CommentChangeBean, but a float in CommentBean.DataBean.
             */
            private int score;
            private int userId;

            /**
             * Capitalized getCCount, matching CommentDetailBean's entries rather than getcCount in
             * CommentBean.DataBean.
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

            public int getIfComment() {
                return ifComment;
            }

            public int getIfPoint() {
                return ifPoint;
            }

            /**
             * Together with setPoints, these are the only mutators in this response; they let the
             * like state and the like count change in place on the shown comment.
             */
            public void setIfPoint(int ifPoint) {
                this.ifPoint = ifPoint;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhoneModel() {
                return phoneModel;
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

            public int getUserId() {
                return userId;
            }
        }

        /**
         * Game header shown with the comment. Its icon field is named gameIconCdn, as in the
         * activity list beans, not gameIcon.
         */
        public static class GameTopBean {

            private String gameIconCdn;
            private int gameId;
            private String gameIntr;
            private String gameName;

            public String getGameIconCdn() {
                return gameIconCdn;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameIntr() {
                return gameIntr;
            }

            public String getGameName() {
                return gameName;
            }
        }
    }
}
