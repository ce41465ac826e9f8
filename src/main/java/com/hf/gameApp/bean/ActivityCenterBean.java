/*
 * Read-only holder for a list response whose DataBean rows carry a title, an index picture and
 * start and end times. The times and isShow are plain Strings, so any date parsing or flag
 * comparison happens in the caller. With no setters, the list is null until filled from outside.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class ActivityCenterBean {

    private List<ActivityCenterBean.DataBean> data;
    private String msg;
    private String status;

    public List<ActivityCenterBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String cdnIndexPic;
        private String endTime;
        private String isShow;
        private String newsTitle;
        private String startTime;

        public String getCdnIndexPic() {
            return cdnIndexPic;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
