/*
 * Holds one user post for a multi-type list. getItemType comes from the MultiItemEntity interface
 * of the list adapter library, so the type decides the row layout, and it is 0 until setItemType
 * changes it. The like and message counts are kept as strings and shown as given. The icon and
 * picture URLs have getters only.
 */
package com.hf.gameApp.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One post of a user: item type 0 default, 1 picture, 2 video.
 */
public class PersonalPostBean implements MultiItemEntity {
    private int itemType;
    private String userName;
    private String postDesc;
    private String title;
    private String content;
    private String likeSize;
    private String msgSize;
    private String iconUrl;
    private String pictureUrl;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLikeSize() {
        return likeSize;
    }

    public String getMsgSize() {
        return msgSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLikeSize(String likeSize) {
        this.likeSize = likeSize;
    }

    public void setMsgSize(String msgSize) {
        this.msgSize = msgSize;
    }
}
