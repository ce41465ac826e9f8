/*
 * Holds a follower list response. Unlike the other beans, its result field is code, not status,
 * alongside msg and a DataBean that wraps the list of FansInfosBean entries. Each entry describes
 * one user with a head portrait, name, introduction, a game name and picture, a followId and an
 * isFollow flag.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class FansBean {

    private String code;
    private FansBean.DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public FansBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<FansBean.DataBean.FansInfosBean> fansInfos;

        public List<FansBean.DataBean.FansInfosBean> getFansInfos() {
            return fansInfos;
        }

        public static class FansInfosBean {

            private String cdnHeadPortrait;
            private int followId;
            private String gameLogPicture;
            private String gameName;
            private String introduce;
            private int isFollow;
            private String userName;

            public String getCdnHeadPortrait() {
                return cdnHeadPortrait;
            }

            public int getFollowId() {
                return followId;
            }

            public String getGameLogPicture() {
                return gameLogPicture;
            }

            public String getGameName() {
                return gameName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIsFollow() {
                return isFollow;
            }

            /**
             * The only setter in this response, so a follow or unfollow can be reflected by
             * changing isFollow on the existing entry while followId and the rest stay as
             * received.
             */
            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
