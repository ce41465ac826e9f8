package com.hf.gameApp.listener;

/**
 * Listener of a game download of the detail page; the hooks do nothing until overridden.
 */
public class DownloadListener extends com.hf.gameApp.download.DownloadListener {
}
