/*
 * Read-only holder for one DataBean that gathers a UserBean, lists of LatelyPlayBean and
 * MyGameBean, a double money and three int counts. Only MyGameBean can be created from code and
 * sent through an Android Parcel. Its sole field, openGameTag, is written and read as one String
 * in the same order, so adding a field means updating the Parcel constructor and writeToParcel
 * together. The other nested classes have no constructors or setters and stay at their defaults
 * until populated from outside.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineBean {

    private MineBean.DataBean data;

    public MineBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MineBean.DataBean.UserBean user;
        private List<MineBean.DataBean.LatelyPlayBean> latelyPlay;
        private List<MineBean.DataBean.MyGameBean> myGame;
        /**
         * money is a double, so amounts are subject to binary floating-point rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double money;
        private int giftCount;
        private int voucherCount;
        private int h5GameCount;

        public MineBean.DataBean.UserBean getUser() {
            return user;
        }

        public List<MineBean.DataBean.LatelyPlayBean> getLatelyPlay() {
            return latelyPlay;
        }

        public List<MineBean.DataBean.MyGameBean> getMyGame() {
            return myGame;
        }

        public double getMoney() {
            return money;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public int getVoucherCount() {
            return voucherCount;
        }

        public int getH5GameCount() {
            return h5GameCount;
        }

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

            /**
             * The public no-arg constructor leaves openGameTag null. Nothing else in the class
             * assigns that field except the Parcel constructor.
             */
            public MyGameBean() {
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            /**
             * Reads openGameTag with readString in the order writeToParcel wrote it; a null
             * written there comes back as null.
             */
            protected MyGameBean(Parcel in) {
                openGameTag = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(openGameTag);
            }

            /**
             * Returning 0 marks that the parcel holds no special objects such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android requires this public static CREATOR to rebuild MyGameBean objects and arrays
             * from a Parcel.
             */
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
