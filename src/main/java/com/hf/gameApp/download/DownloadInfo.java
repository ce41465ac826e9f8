/*
 * Holds the data for one download task: file name, URL, save path, MD5 text, total size, progress
 * and an id. DownloadHelper's addTask takes one of these and queueDownloads takes a list of them.
 * The no-argument constructor leaves the Strings null and both ints 0, while the seven-argument
 * one sets every field at once; no value is checked, so progress and totalSize accept any int.
 */
package com.hf.gameApp.download;

public class DownloadInfo {

    private String fileName;

    private String downloadUrl;

    private String savePath;

    private String md5;

    private int totalSize;

    private int progress;

    private String id;

    public DownloadInfo() {
    }

    /**
     * Argument order matters because the first four parameters are all Strings and a swapped pair
     * still compiles; id comes last, after the two ints.
     */
    public DownloadInfo(String fileName, String downloadUrl, String savePath, String md5, int totalSize, int progress, String id) {
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.md5 = md5;
        this.totalSize = totalSize;
        this.progress = progress;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
