package com.hf.gameApp.download;

/**
 * A listener of the breakpoint downloads (tools/BreakpointDownloadUtils) that does nothing; subclasses override the
 * hooks they need.
 */
public class DownloadListener extends com.c.b.a.DownloadListener {
}
