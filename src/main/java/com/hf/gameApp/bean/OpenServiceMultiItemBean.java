/*
 * Row model for a list with several row types. It implements MultiItemEntity, so an adapter from
 * the same library can call getItemType() and choose a layout for each row. It holds game display
 * fields, a label list, a time string and a list of ServersBean entries, each of which is only a
 * name.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class OpenServiceMultiItemBean implements MultiItemEntity {

    private String gameIcon;
    private String gameId;
    private String gameIntr;
    private List<String> gameLableNameList;
    private String gameName;
    private String gameType;
    /**
     * Has no setter and defaults to 0 unless assigned from outside the class; in that case every
     * row reports type 0.
     */
    private int itemType;
    private List<OpenServiceMultiItemBean.ServersBean> servers;
    private String time;

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameIntr() {
        return gameIntr;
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

    public List<OpenServiceMultiItemBean.ServersBean> getServers() {
        return servers;
    }

    public String getTime() {
        return time;
    }

    public static class ServersBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
