/*
 * Read-only holder for one DataBean that combines three parts: a list of GameAdvBean, a list of
 * TopicgBean topics and a String dGame. Each topic nests its own list of GameInfosBean entries. A
 * game's icon is therefore reached through
 * getData().getTopicg().get(i).getGameInfos().get(j).getGameIcon(), with null possible at every
 * step, since nothing here assigns a field.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class HomeGameTopBean {

    private HomeGameTopBean.DataBean data;

    public HomeGameTopBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GameAdvBean> adv;
        private List<HomeGameTopBean.DataBean.TopicgBean> topicg;
        private String dGame;

        public List<GameAdvBean> getAdv() {
            return adv;
        }

        public List<HomeGameTopBean.DataBean.TopicgBean> getTopicg() {
            return topicg;
        }

        /**
         * The accessor keeps the lowercase d of the field name, giving getdGame.
         */
        public String getdGame() {
            return dGame;
        }

        public static class TopicgBean {

            private List<HomeGameTopBean.DataBean.TopicgBean.GameInfosBean> gameInfos;
            /**
             * id is a String, unlike the int ids used in most other beans.
             */
            private String id;
            private String topicCdnImg;

            public List<HomeGameTopBean.DataBean.TopicgBean.GameInfosBean> getGameInfos() {
                return gameInfos;
            }

            public String getId() {
                return id;
            }

            public String getTopicCdnImg() {
                return topicCdnImg;
            }

            /**
             * gameId is a String here while the discounts are ints, so this class fully matches
             * neither HomeGameLoadBean nor GameModeBean.
             */
            public static class GameInfosBean {

                private int firstDiscount;
                private String gameIcon;
                private String gameId;
                private int nextDiscount;
                private String playType;
                private boolean isFirst;

                public int getFirstDiscount() {
                    return firstDiscount;
                }

                public String getGameIcon() {
                    return gameIcon;
                }

                public String getGameId() {
                    return gameId;
                }

                public int getNextDiscount() {
                    return nextDiscount;
                }

                public String getPlayType() {
                    return playType;
                }

                public boolean isIsFirst() {
                    return isFirst;
                }
            }
        }
    }
}
