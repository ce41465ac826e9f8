/*
 * Declares one paged query of a user's games, where the platform type is passed as text.
 */
package com.hf.gameApp.data.source;

/**
 * 我的游戏（已装/玩过）的请求
 */
public interface InstalledGameSource {
    void getInstalledGames(String userId, int gameType, String gamePlatformType, int start, int end);
}
