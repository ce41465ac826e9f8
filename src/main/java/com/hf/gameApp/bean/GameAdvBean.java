/*
 * Holds one advertisement record, its picture address, an int ad type and the game, news, topic
 * and platform references, and can be passed between Android components as a Parcelable. There are
 * no setters, so filled instances come only from outside filling or from a Parcel. Unlike
 * GameBannerBean, gameId and topicId are strings here.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameAdvBean implements Parcelable {

    private String advPic;
    private int appAdvType;
    private String gameId;
    private String gameType;
    private int newsId;
    private String platformType;
    private String topicId;

    public GameAdvBean() {
    }

    public String getAdvPic() {
        return advPic;
    }

    public int getAppAdvType() {
        return appAdvType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameType() {
        return gameType;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, string, int, string,
     * string. Parcel data carries no field names, so swapping two lines in one method only would
     * shift every later value.
     */
    protected GameAdvBean(Parcel in) {
        advPic = in.readString();
        appAdvType = in.readInt();
        gameId = in.readString();
        gameType = in.readString();
        newsId = in.readInt();
        platformType = in.readString();
        topicId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advPic);
        dest.writeInt(appAdvType);
        dest.writeString(gameId);
        dest.writeString(gameType);
        dest.writeInt(newsId);
        dest.writeString(platformType);
        dest.writeString(topicId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel and Bundle reads to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<GameAdvBean> CREATOR = new Creator<GameAdvBean>() {
        @Override
        public GameAdvBean createFromParcel(Parcel in) {
            return new GameAdvBean(in);
        }

        @Override
        public GameAdvBean[] newArray(int size) {
            return new GameAdvBean[size];
        }
    };
}
