/*
 * Parcelable carrier for the changed state of one comment: content, time, like flag and count,
 * reply count, score and a pos field, all with setters. It is filled field by field through its
 * setters. It crosses Android components through writeToParcel and the Parcel constructor, which
 * must handle the same eight values in the same order.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentChangeBean implements Parcelable {

    private String commentContent;
    private String commentTime;
    private int ifComment;
    private int ifPoint;
    private int pointsCount;
    private int pos;
    private int repeatCount;
    /**
     * score is an int here, while CommentBean.DataBean keeps score as a float, so copying between
     * them with a cast drops any fraction; for example, 4.5 becomes 4.
     */
    private int score;

    /**
     * Explicit because the Parcel constructor below would otherwise remove Java's implicit
     * no-argument constructor.
     */
    public CommentChangeBean() {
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

    public int getIfComment() {
        return ifComment;
    }

    public void setIfComment(int ifComment) {
        this.ifComment = ifComment;
    }

    public int getIfPoint() {
        return ifPoint;
    }

    public void setIfPoint(int ifPoint) {
        this.ifPoint = ifPoint;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Reads two Strings then six ints, mirroring writeToParcel. A Parcel holds no names, so a read
     * out of order would, for example, put pointsCount into ifPoint.
     */
    protected CommentChangeBean(Parcel in) {
        commentContent = in.readString();
        commentTime = in.readString();
        ifComment = in.readInt();
        ifPoint = in.readInt();
        pointsCount = in.readInt();
        pos = in.readInt();
        repeatCount = in.readInt();
        score = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentContent);
        dest.writeString(commentTime);
        dest.writeInt(ifComment);
        dest.writeInt(ifPoint);
        dest.writeInt(pointsCount);
        dest.writeInt(pos);
        dest.writeInt(repeatCount);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field to rebuild instances; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<CommentChangeBean> CREATOR = new Creator<CommentChangeBean>() {
        @Override
        public CommentChangeBean createFromParcel(Parcel in) {
            return new CommentChangeBean(in);
        }

        @Override
        public CommentChangeBean[] newArray(int size) {
            return new CommentChangeBean[size];
        }
    };
}
