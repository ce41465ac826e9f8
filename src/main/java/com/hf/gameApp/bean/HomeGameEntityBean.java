/*
 * Wraps one row of a multi-type home list. The adapter library picks a row layout from the value
 * returned by getItemType. That value is whatever setItemType stored, normally one of the five
 * ITEM_TYPE constants. The class also holds four payload slots (a load DataBean, an ad list, one
 * topic and a topic list) plus a line-visibility flag. The class does not link any slot to
 * itemType, so the code that builds a row chooses which slot to fill for its type.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeGameEntityBean implements MultiItemEntity {

    /**
     * The five row types take the values 1 to 5. None of them is 0.
     */
    public static final int ITEM_TYPE_SCROLL =1;
    public static final int ITEM_TYPE_LIST =2;
    public static final int ITEM_TYPE_TOPIC =3;
    public static final int ITEM_TYPE_TOPIC_MIDDLE =4;
    public static final int ITEM_TYPE_NORMAL =5;

    /**
     * 是否显示线
     */
    private boolean isVisibleLine = false;

    private HomeGameLoadBean.DataBean dataBean;
    private List<GameAdvBean> gameAdvBeanList;
    private HomeGameTopBean.DataBean.TopicgBean topicgBean;
    private List<HomeGameTopBean.DataBean.TopicgBean> topicgBeanList;

    public boolean isVisibleLine() {
        return isVisibleLine;
    }

    public void setVisibleLine(boolean visibleLine) {
        isVisibleLine = visibleLine;
    }

    public List<HomeGameTopBean.DataBean.TopicgBean> getTopicgBeanList() {
        return topicgBeanList;
    }

    public void setTopicgBeanList(List<HomeGameTopBean.DataBean.TopicgBean> topicgBeanList) {
        this.topicgBeanList = topicgBeanList;
    }

    public HomeGameTopBean.DataBean.TopicgBean getTopicgBean() {
        return topicgBean;
    }

    public void setTopicgBean(HomeGameTopBean.DataBean.TopicgBean topicgBean) {
        this.topicgBean = topicgBean;
    }

    /**
     * Starts at 0, which matches none of the ITEM_TYPE constants until setItemType is called.
     */
    private int itemType;

    public HomeGameLoadBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(HomeGameLoadBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public List<GameAdvBean> getGameAdvBeanList() {
        return gameAdvBeanList;
    }

    public void setGameAdvBeanList(List<GameAdvBean> gameAdvBeanList) {
        this.gameAdvBeanList = gameAdvBeanList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Required by MultiItemEntity. It returns the stored itemType unchanged.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
