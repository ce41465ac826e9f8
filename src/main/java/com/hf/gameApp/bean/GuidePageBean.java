/*
 * Read-only response with msg, status and one DataBean. The DataBean holds a list of
 * WellComeadvBean entries, each carrying only an advPic String.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GuidePageBean {

    private GuidePageBean.DataBean data;
    private String msg;
    private String status;

    public GuidePageBean.DataBean getData() {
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
         * Reaching a picture takes getData().getWellComeadv().get(i).getAdvPic(), and both the
         * DataBean and the list can be null.
         */
        private List<GuidePageBean.DataBean.WellComeadvBean> wellComeadv;

        public List<GuidePageBean.DataBean.WellComeadvBean> getWellComeadv() {
            return wellComeadv;
        }

        public static class WellComeadvBean {

            private String advPic;

            public String getAdvPic() {
                return advPic;
            }
        }
    }
}
