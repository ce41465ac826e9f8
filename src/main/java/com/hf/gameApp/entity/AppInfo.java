/*
 * An app update's download address, force-update flag, update log and version name, all strings;
 * read-only, since nothing in the class sets them.
 */
package com.hf.gameApp.entity;

public class AppInfo {

    private String app_download_address;
    private String force_update;
    private String update_log;
    private String versionName;

    public String getApp_download_address() {
        return app_download_address;
    }

    public String getForce_update() {
        return force_update;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getVersionName() {
        return versionName;
    }
}
