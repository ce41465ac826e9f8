/*
 * Holds a comment list response: a status and message beside DataBean rows, one per comment. Each
 * row is Parcelable, so it can be passed between Android components. Rows have setters for
 * content, time, id, like state, like count, score, reply count and ifComment, so a row can be
 * changed in place. Flattening and rebuilding go through writeToParcel and the Parcel constructor,
 * which must stay in step field by field.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class CommentBean {

    private List<CommentBean.DataBean> data;
    private String msg;
    private String status;

    public List<CommentBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Parcelable {

        private String cdnHeadPortrait;
        private String commentContent;
        private String commentReply;
        private String commentTime;
        private int gameId;
        private int id;
        private int ifOfficial;
        private int ifPoint;
        private String nickName;
        private String phoneModel;
        private int points;
        private float score;
        private int userId;
        private int cCount;
        private int ifComment;

        /**
         * Declaring the Parcel constructor suppresses Java's implicit default constructor, so this
         * explicit one is what keeps new DataBean() available.
         */
        public DataBean() {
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

        public String getCommentReply() {
            return commentReply;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIfOfficial() {
            return ifOfficial;
        }

        public int getIfPoint() {
            return ifPoint;
        }

        /**
         * Settable together with points, so the like flag and the like count of an existing row
         * can both be changed in place.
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

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getUserId() {
            return userId;
        }

        public int getcCount() {
            return cCount;
        }

        public void setcCount(int cCount) {
            this.cCount = cCount;
        }

        public int getIfComment() {
            return ifComment;
        }

        public void setIfComment(int ifComment) {
            this.ifComment = ifComment;
        }

        /**
         * Rebuilds a row by reading values in exactly the order writeToParcel wrote them: four
         * Strings, four ints, two Strings, an int, a float, three ints. A Parcel stores no field
         * names, so reading in a different order, or adding a field on only one side, shifts every
         * later value. For example, swapping the gameId and id reads would give each row the
         * other's number.
         */
        protected DataBean(Parcel in) {
            cdnHeadPortrait = in.readString();
            commentContent = in.readString();
            commentReply = in.readString();
            commentTime = in.readString();
            gameId = in.readInt();
            id = in.readInt();
            ifOfficial = in.readInt();
            ifPoint = in.readInt();
            nickName = in.readString();
            phoneModel = in.readString();
            points = in.readInt();
            score = in.readFloat();
            userId = in.readInt();
            cCount = in.readInt();
            ifComment = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cdnHeadPortrait);
            dest.writeString(commentContent);
            dest.writeString(commentReply);
            dest.writeString(commentTime);
            dest.writeInt(gameId);
            dest.writeInt(id);
            dest.writeInt(ifOfficial);
            dest.writeInt(ifPoint);
            dest.writeString(nickName);
            dest.writeString(phoneModel);
            dest.writeInt(points);
            dest.writeFloat(score);
            dest.writeInt(userId);
            dest.writeInt(cCount);
            dest.writeInt(ifComment);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild rows from a Parcel.
         * createFromParcel delegates to the Parcel constructor, and newArray allocates a typed
         * array of the requested size with null entries.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
