/*
 * Read-only holder for a list of DataBean entries, each carrying four Strings: id, playType, title
 * and topicCdnImg. getData() returns null rather than an empty list until populated.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class HomePicBean {

    private List<HomePicBean.DataBean> data;

    public List<HomePicBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String playType;
        private String title;
        private String topicCdnImg;

        public String getId() {
            return id;
        }

        public String getPlayType() {
            return playType;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicCdnImg() {
            return topicCdnImg;
        }
    }
}
