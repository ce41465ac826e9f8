/*
 * Read-only response with a status String and one DataBean of popup fields. These are the advPic
 * and advTitle Strings and five ints: appAdvType, gameId, newsId, popNum and topicId.
 */
package com.hf.gameApp.bean;

public class HomeAdPopBean {

    private HomeAdPopBean.DataBean data;
    private String status;

    public HomeAdPopBean.DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String advPic;
        private String advTitle;
        /**
         * The int fields default to 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int appAdvType;
        private int gameId;
        private int newsId;
        private int popNum;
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

        public int getGameId() {
            return gameId;
        }

        public int getNewsId() {
            return newsId;
        }

        public int getPopNum() {
            return popNum;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
