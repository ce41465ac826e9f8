/*
 * Holds a list of DataBean game rows for a recycler list, with no status or message beside it.
 * Each row implements MultiItemEntity, so a multi-type adapter from BaseRecyclerViewAdapterHelper
 * can pick a row layout from getItemType(). With no setters, every field keeps its default until
 * filled externally.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ClassifyContentBean {

    private List<ClassifyContentBean.DataBean> data;

    public List<ClassifyContentBean.DataBean> getData() {
        return data;
    }

    /**
     * getItemType() returns the itemType field unchanged, so a row left unfilled reports type 0
     * and gets whatever layout is registered for 0.
     */
    public static class DataBean implements MultiItemEntity {

        private String enoughVip;
        private String firstDiscount;
        private String gameDesc;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private List<String> gameLableNameList;
        private String gameName;
        private String gameType;
        private int itemType;
        private String nextDiscount;
        private String packageName;
        /**
         * platformType is an int while gameType and playType are Strings, so compare each one with
         * the matching kind of value.
         */
        private int platformType;
        private String playType;
        private String rechargeContrast;
        private boolean isFirst;

        public String getEnoughVip() {
            return enoughVip;
        }

        public String getFirstDiscount() {
            return firstDiscount;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getNextDiscount() {
            return nextDiscount;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPlatformType() {
            return platformType;
        }

        public String getPlayType() {
            return playType;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public boolean isIsFirst() {
            return isFirst;
        }
    }
}
