/*
 * Carries a code and a msg string alongside a list of user entries. Each DataBean holds a user's
 * id, name, icon, introduction, an int follow flag and a list of recent items, each reduced to an
 * icon and a name. Only the follow flag has a setter, so it alone can change after the object has
 * been filled.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class FocusUserBean {

    private String code;
    private List<FocusUserBean.DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<FocusUserBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String icon;
        private String introduce;
        private int isFollow;
        private String name;
        private List<FocusUserBean.DataBean.RecentPalyBean> recentPaly;
        private int id;

        public String getIcon() {
            return icon;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Overwrites the flag on this entry in place, so the list returned by getData shows the
         * new value without being rebuilt.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getName() {
            return name;
        }

        public List<FocusUserBean.DataBean.RecentPalyBean> getRecentPaly() {
            return recentPaly;
        }

        public int getId() {
            return id;
        }

        /**
         * Nested two levels deep; exposes only an icon and a name, with no way to set them here.
         */
        public static class RecentPalyBean {

            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
