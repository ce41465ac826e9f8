// Stand-in for OkServer's OkDownload (obfuscated com.c.b.a_2): the download tasks by tag.
package com.c.b;

import android.os.Environment;

import com.c.a.j.c;
import com.c.b.a.DownloadThreadPool;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final ConcurrentHashMap<String, com.c.b.a.b> tasks = new ConcurrentHashMap<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private String folder = Environment.getExternalStorageDirectory().getPath() + File.separator + "download" + File.separator;

    /**
     * Nothing else is set up here; OkDownload's constructor also creates the default folder and
     * resets saved waiting, loading or paused progress to NONE.
     */
    private a_2() {
    }

    // getInstance
    public static a_2 a() {
        return INSTANCE;
    }

    // setFolder
    public void a(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    // getThreadPool
    public DownloadThreadPool c() {
        return threadPool;
    }

    // request(tag, request)
    public static com.c.b.a.b a(String tag, com.c.a.k.a_2<File> request) {
        com.c.b.a.b task = INSTANCE.tasks.get(tag);
        if (task == null) {
            task = new com.c.b.a.b(tag, request);
            INSTANCE.tasks.put(tag, task);
        }
        return task;
    }

    // restore(progress)
    public static com.c.b.a.b a(c progress) {
        com.c.b.a.b task = INSTANCE.tasks.get(progress.tag);
        if (task == null) {
            task = new com.c.b.a.b(progress);
            INSTANCE.tasks.put(progress.tag, task);
        }
        return task;
    }

    public com.c.b.a.b getTask(String tag) {
        return tasks.get(tag);
    }

    public void removeTask(String tag) {
        tasks.remove(tag);
    }
}
