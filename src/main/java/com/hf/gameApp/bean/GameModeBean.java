/*
 * Read-only response shape: a code and msg String plus a list of DataBean groups. Each group holds
 * its own name, sort, type, is_last flag, a String data and a list of GamesBean entries. The
 * nesting is three levels deep, so reading one game goes getData().get(i).getGames().get(j). Any
 * level may be null, because no code here assigns a field. Primitive fields (sort, type, is_last,
 * id, isGift, score, isFirst) fall back to 0, false or 0.0f instead of null.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameModeBean {

    private String code;
    private List<GameModeBean.DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<GameModeBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * A String field named data inside a class whose parent also exposes getData(). The two
         * are unrelated values of different types.
         */
        private String data;
        private List<GameModeBean.DataBean.GamesBean> games;
        private String name;
        private int sort;
        private int type;
        /**
         * Read through isIs_last(); false when unset.
         */
        private boolean is_last;

        public String getData() {
            return data;
        }

        public List<GameModeBean.DataBean.GamesBean> getGames() {
            return games;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_last() {
            return is_last;
        }

        /**
         * Holds per-game values mostly as Strings, including gameId and the discount and VIP
         * fields, so numeric use needs parsing. Only id, isGift and score are numeric, and isFirst
         * is a boolean.
         */
        public static class GamesBean {

            private String enoughVip;
            private String firstDiscount;
            private String gameDesc;
            private String gameDownUrl;
            private String gameIcon;
            private String gameId;
            private String gameLabel;
            /**
             * Two separate String lists, gameLableNameList and gameTagNameList, are kept side by
             * side. Both getters hand back the stored list, not a copy.
             */
            private List<String> gameLableNameList;
            private String gameName;
            private String gameSize;
            private List<String> gameTagNameList;
            private String gameType;
            private String gameTypeName;
            private int id;
            private int isGift;
            private String nextDiscount;
            private String openGameTag;
            private String platformType;
            private String playType;
            private String rechargeContrast;
            /**
             * Stored as a float, unlike the String score in GameDetailIntroduceBean.NewsInfoBean
             * and HomeTopItemBean.GameListBean.
             */
            private float score;
            /**
             * The getter is isIsFirst(), keeping the field name as it stands.
             */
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

            public String getGameId() {
                return gameId;
            }

            public String getGameLabel() {
                return gameLabel;
            }

            public List<String> getGameLableNameList() {
                return gameLableNameList;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameSize() {
                return gameSize;
            }

            public List<String> getGameTagNameList() {
                return gameTagNameList;
            }

            public String getGameType() {
                return gameType;
            }

            public String getGameTypeName() {
                return gameTypeName;
            }

            public int getId() {
                return id;
            }

            public int getIsGift() {
                return isGift;
            }

            public String getNextDiscount() {
                return nextDiscount;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getPlayType() {
                return playType;
            }

            public String getRechargeContrast() {
                return rechargeContrast;
            }

            public float getScore() {
                return score;
            }

            public boolean isIsFirst() {
                return isFirst;
            }
        }
    }
}
