// Stand-in for OkServer's DownloadListener (obfuscated; registered through com.c.b.a.b.a(listener)): hooks on the main thread.
package com.c.b.a;

import com.c.a.j.c;
import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Hooks take the obfuscated progress com.c.a.j.c; each one hands on to the overload taking
 * com.lzy.okgo.model.Progress (c is one), so a subclass may override either form.
 */
public abstract class DownloadListener {
    public final Object tag;

    public DownloadListener() {
        this(null);
    }

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public void onStart(c progress) {
        onStart((Progress) progress);
    }

    public void onProgress(c progress) {
        onProgress((Progress) progress);
    }

    public void onError(c progress) {
        onError((Progress) progress);
    }

    public void onFinish(File file, c progress) {
        onFinish(file, (Progress) progress);
    }

    public void onRemove(c progress) {
        onRemove((Progress) progress);
    }

    /**
     * These are empty defaults in this stub, so a subclass may override only the hooks it needs;
     * OkServer's DownloadListener leaves all five abstract.
     */
    public void onStart(Progress progress) {
    }

    public void onProgress(Progress progress) {
    }

    public void onError(Progress progress) {
    }

    public void onFinish(File file, Progress progress) {
    }

    public void onRemove(Progress progress) {
    }
}
