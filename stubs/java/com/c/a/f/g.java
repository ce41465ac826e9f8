// Stand-in for OkGo's DownloadManager (obfuscated com.c.a.f.g): the saved download progress by tag, for this process.
package com.c.a.f;

import com.c.a.j.c;

import java.util.concurrent.ConcurrentHashMap;

public final class g {
    private static final g INSTANCE = new g();

    /**
     * Memory only; OkGo's DownloadManager keeps progress in its database across runs.
     */
    private final ConcurrentHashMap<String, c> saved = new ConcurrentHashMap<>();

    private g() {
    }

    // getInstance
    public static g d() {
        return INSTANCE;
    }

    // get(tag)
    public c a(String tag) {
        return tag == null ? null : saved.get(tag);
    }

    public void replace(c progress) {
        saved.put(progress.tag, progress);
    }

    public void delete(String tag) {
        saved.remove(tag);
    }
}
