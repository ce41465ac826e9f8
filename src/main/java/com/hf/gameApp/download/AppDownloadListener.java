package com.hf.gameApp.download;

/**
 * Listener of the download of the app's own update.
 */
public class AppDownloadListener extends DownloadListener {
}
