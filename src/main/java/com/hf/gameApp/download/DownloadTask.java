/*
 * Hands all seven game fields to DownloadInfo and adds three getters that read them back under
 * game names.
 */
package com.hf.gameApp.download;

/**
 * One game to download: the package name is the save path the download manager keys it by, the
 * game id its progress field and the game type its id.
 */
public class DownloadTask extends DownloadInfo {

    public DownloadTask(String gameName, String downloadUrl, String packageName, String gameIcon, int totalSize,
                        int gameId, String gameType) {
        super(gameName, downloadUrl, packageName, gameIcon, totalSize, gameId, gameType);
    }

    public String getGameId() {
        // The stored int comes back as text, so a game id of 1203 gives "1203".
        return String.valueOf(getProgress());
    }

    public String getGameType() {
        return getId();
    }

    public String getTaskKey() {
        return getSavePath();
    }
}
