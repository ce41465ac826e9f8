/*
 * Holds one download record as plain fields with getters and setters and no logic of its own. Each
 * of the ten columns has its own field. The alias accessors below read and write those same
 * fields, so a value set through any name is seen through all of them. Nothing here checks values,
 * so only the callers keep the status and WiFi codes valid.
 */
package com.hf.gameApp.db;

/**
 * Entity of DOWNLOAD_RECORD, one row per package. status: 1 downloading, 2 done, 3 paused;
 * needWifiDownload: 1 waits for WiFi. The other screens name the same columns differently, so
 * those names are kept as aliases below.
 */
public class DownloadRecord {
    /**
     * A boxed Long, so a record can be made with no id yet; the other numeric fields are
     * primitives and start at 0.
     */
    private Long id;
    private String pkgName;
    private String url;
    private String appName;
    private String appIcon;
    /**
     * 0, the default of an int, is none of the listed states, so a record made with the empty
     * constructor has no valid status until one is set.
     */
    private int status;
    /**
     * The size is kept as the text it was given; this class never parses it.
     */
    private String appSize;
    private int needWifiDownload;
    private int gameId;
    /**
     * Kept as text, unlike gameId, which is an int.
     */
    private String gameType;

    /**
     * Every String field starts as null and every int at 0.
     */
    public DownloadRecord() {
    }

    /**
     * Arguments follow the field order. status, needWifiDownload and gameId are all int, so the
     * compiler cannot catch them being passed in the wrong order.
     */
    public DownloadRecord(Long id, String pkgName, String url, String appName, String appIcon, int status, String appSize, int needWifiDownload, int gameId, String gameType) {
        this.id = id;
        this.pkgName = pkgName;
        this.url = url;
        this.appName = appName;
        this.appIcon = appIcon;
        this.status = status;
        this.appSize = appSize;
        this.needWifiDownload = needWifiDownload;
        this.gameId = gameId;
        this.gameType = gameType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public int getNeedWifiDownload() {
        return needWifiDownload;
    }

    public void setNeedWifiDownload(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /**
     * getDownloadStatus, getDownloadState and getState all return status; for example, setState(3)
     * makes getStatus() and getDownloadStatus() return 3 as well.
     */
    public int getDownloadStatus() {
        return status;
    }

    public void setDownloadStatus(int status) {
        this.status = status;
    }

    public int getDownloadState() {
        return status;
    }

    public void setDownloadState(int status) {
        this.status = status;
    }

    public int getState() {
        return status;
    }

    public void setState(int status) {
        this.status = status;
    }

    /**
     * The six alias pairs from NetMode to WifiType all map to needWifiDownload: after
     * setNetworkType(1), each of them and getNeedWifiDownload() return 1.
     */
    public int getNetMode() {
        return needWifiDownload;
    }

    public void setNetMode(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getNetType() {
        return needWifiDownload;
    }

    public void setNetType(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getNetworkMode() {
        return needWifiDownload;
    }

    public void setNetworkMode(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getNetworkState() {
        return needWifiDownload;
    }

    public void setNetworkState(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getNetworkType() {
        return needWifiDownload;
    }

    public void setNetworkType(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    public int getWifiType() {
        return needWifiDownload;
    }

    public void setWifiType(int needWifiDownload) {
        this.needWifiDownload = needWifiDownload;
    }

    /**
     * PackageName and TaskKey both map to pkgName, so a record's task key is always its package
     * name.
     */
    public String getPackageName() {
        return pkgName;
    }

    public void setPackageName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getTaskKey() {
        return pkgName;
    }

    public void setTaskKey(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * An alias of url.
     */
    public String getDownloadUrl() {
        return url;
    }

    public void setDownloadUrl(String url) {
        this.url = url;
    }

    /**
     * GameName and Name both map to appName.
     */
    public String getGameName() {
        return appName;
    }

    public void setGameName(String appName) {
        this.appName = appName;
    }

    public String getName() {
        return appName;
    }

    public void setName(String appName) {
        this.appName = appName;
    }

    /**
     * GameIcon, IconUrl and Icon all map to appIcon; there is no alias for appSize, gameId or
     * gameType.
     */
    public String getGameIcon() {
        return appIcon;
    }

    public void setGameIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getIconUrl() {
        return appIcon;
    }

    public void setIconUrl(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getIcon() {
        return appIcon;
    }

    public void setIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
