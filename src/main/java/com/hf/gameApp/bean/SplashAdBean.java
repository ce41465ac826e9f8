/*
 * Holds the launch-screen advert response. Its data wraps one WellComeadvBean with a picture,
 * title, type, skip setting, display time and target ids. Each level may be null, so
 * getData().getWellComeadv() needs a check at both steps.
 */
package com.hf.gameApp.bean;

public class SplashAdBean {

    private SplashAdBean.DataBean data;
    private String msg;
    private String status;

    public SplashAdBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private SplashAdBean.DataBean.WellComeadvBean wellComeadv;

        public SplashAdBean.DataBean.WellComeadvBean getWellComeadv() {
            return wellComeadv;
        }

        public static class WellComeadvBean {

            private String advPic;
            private String advTitle;
            private int appAdvType;
            /**
             * The skip setting is text, not a boolean, so any test compares strings.
             */
            private String bootUpAdvSkip;
            /**
             * An int with no unit given here. A missing value reads 0.
             */
            private int bootUpAdvTime;
            /**
             * The three target ids are ints and read 0 when the input omits them. Which one
             * applies is not decided in this class.
             */
            private int gameId;
            private int newsId;
            private int topicId;

            public String getAdvPic() {
                return advPic;
            }

            public String getAdvTitle() {
                return advTitle;
            }

            public int getAppAdvType() {
                return appAdvType;
            }

            public String getBootUpAdvSkip() {
                return bootUpAdvSkip;
            }

            public int getBootUpAdvTime() {
                return bootUpAdvTime;
            }

            public int getGameId() {
                return gameId;
            }

            public int getNewsId() {
                return newsId;
            }

            public int getTopicId() {
                return topicId;
            }
        }
    }
}
