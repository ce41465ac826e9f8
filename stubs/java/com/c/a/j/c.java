// Stand-in for OkGo's Progress (obfuscated com.c.a.j.c): g total size, h current size, j status; also a com.lzy.okgo Progress.
package com.c.a.j;

import java.io.Serializable;

public class c extends com.lzy.okgo.model.Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public int priority;
    public Serializable extra1;
    public Throwable exception;

    // totalSize
    public long g;
    // currentSize
    public long h;
    // status
    public int j = NONE;

    public c() {
        setSizes(-1, 0);
    }

    /**
     * Only the sizes are set here; OkGo's Progress also derives fraction and speed from them as
     * the download runs.
     */
    public void setSizes(long total, long current) {
        g = total;
        h = current;
        totalSize = total;
        currentSize = current;
    }
}
