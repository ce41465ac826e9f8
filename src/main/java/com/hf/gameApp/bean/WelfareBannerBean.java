/*
 * Holds the welfare banner response. Its data wraps a list of adverts, each with picture, title,
 * type, sequence, creation time, target ids, availability and pop count. Values are filled
 * reflectively, so absent text reads null and absent numbers read 0. The list keeps the order it
 * arrived in, and nothing here sorts it.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class WelfareBannerBean {

    /**
     * Null when the response has no data; the adv list is then unreachable.
     */
    private WelfareBannerBean.DataBean data;
    private String msg;
    private String status;

    public WelfareBannerBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * May be null or empty.
         */
        private List<WelfareBannerBean.DataBean.AdvBean> adv;

        public List<WelfareBannerBean.DataBean.AdvBean> getAdv() {
            return adv;
        }

        public static class AdvBean {

            private String adType;
            private String advPic;
            /**
             * A sequence number only. The list is not reordered by it here.
             */
            private int advSeq;
            private String advTitle;
            private int appAdvType;
            /**
             * Creation time is raw text and is not parsed in this class.
             */
            private String createTime;
            private int gameId;
            private int id;
            /**
             * Availability is text, not a boolean, so a check compares strings.
             */
            private String isAvailable;
            private int newsId;
            private String platformType;
            /**
             * Text, so numeric use needs parsing.
             */
            private String popNum;
            /**
             * Target ids read 0 when the input omits them.
             */
            private int topicId;

            public String getAdType() {
                return adType;
            }

            public String getAdvPic() {
                return advPic;
            }

            public int getAdvSeq() {
                return advSeq;
            }

            public String getAdvTitle() {
                return advTitle;
            }

            public int getAppAdvType() {
                return appAdvType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGameId() {
                return gameId;
            }

            public int getId() {
                return id;
            }

            public String getIsAvailable() {
                return isAvailable;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getPopNum() {
                return popNum;
            }

            public int getTopicId() {
                return topicId;
            }
        }
    }
}
