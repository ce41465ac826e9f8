/*
 * List response of recommended games plus a status. Each DataBean carries download URL, icon, id,
 * name, type and tag values along with a select flag.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class RecommendInstallGamesBean {

    private List<RecommendInstallGamesBean.DataBean> data;
    private String status;

    public List<RecommendInstallGamesBean.DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private String gameName;
        private String gameType;
        private String openGameTag;
        /**
         * The only field with a setter, so a caller can toggle each entry's selection after the
         * data is filled; it starts as false.
         */
        private boolean select;

        public String getGameDownUrl() {
            return gameDownUrl;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
