package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineBean {

    public static class DataBean {

        public static class LatelyPlayBean {

            private String gameIcon;
            private int gameId;
            private String gameName;
            private String gameType;
            private String openGameTag;
            private String playType;

            public String getGameIcon() {
                return gameIcon;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlayType() {
                return playType;
            }
        }

        public static class MyGameBean implements Parcelable {

            private String openGameTag;

            public MyGameBean() {
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            protected MyGameBean(Parcel in) {
                openGameTag = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(openGameTag);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MyGameBean> CREATOR = new Creator<MyGameBean>() {
                @Override
                public MyGameBean createFromParcel(Parcel in) {
                    return new MyGameBean(in);
                }

                @Override
                public MyGameBean[] newArray(int size) {
                    return new MyGameBean[size];
                }
            };
        }

        public static class UserBean {

            private String head_portrait;
            private String nick_name;

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
