/*
 * Declares the three gift-list requests; only the last two take a page range as start and end.
 */
package com.hf.gameApp.data.source;

/**
 * 礼包中心的请求：已安装游戏、已安装游戏的礼包、全部礼包
 */
public interface GiftEventCallback {
    void onBriefEvent(String uid, int gameType, int gamePlatformType);

    void onTaggedEvent(String keyWord, int start, int end, String gameId);

    void onFullEvent(int start, int end, int gamePlatFormType, String uid, String gameId);
}
