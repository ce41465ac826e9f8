// Stand-in for OkServer's DownloadTask (obfuscated com.c.b.a.b): a resumable GET over OkHttp3 into a file.
package com.c.b.a;

import android.os.Handler;
import android.os.Looper;

import com.c.a.j.c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class b implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // progress
    public c a;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public b(String tag, com.c.a.k.a_2<File> request) {
        a = new c();
        a.tag = tag;
        a.url = request.getUrl();
        a.folder = com.c.b.a_2.a().getFolder();
    }

    public b(c progress) {
        a = progress;
    }

    // priority
    public b a(int priority) {
        a.priority = priority;
        return this;
    }

    // extra1
    public b a(Serializable extra1) {
        a.extra1 = extra1;
        return this;
    }

    // save
    public b a() {
        com.c.a.f.g.d().replace(a);
        return this;
    }

    // register
    public b a(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    // start
    public void b() {
        // Only the saved progress is checked here; OkServer's start also throws when OkDownload
        // holds no task under the tag.
        if (com.c.a.f.g.d().a(a.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()");
        }
        int status = a.j;
        if (status == c.NONE || status == c.PAUSE || status == c.ERROR) {
            post(l -> l.onStart(a));
            a.j = c.WAITING;
            post(l -> l.onProgress(a));
            com.c.b.a_2.a().c().execute(this);
        } else if (status == c.FINISH) {
            File file = a.filePath == null ? null : new File(a.filePath);
            if (file != null && file.exists() && file.length() == a.g) {
                post(l -> l.onFinish(file, a));
            } else {
                fail(new IOException("the file of the task with tag " + a.tag + " may be invalid or damaged"));
            }
        }
    }

    // pause
    public void c() {
        if (a.j == c.WAITING) {
            com.c.b.a_2.a().c().remove(this);
            a.j = c.PAUSE;
            post(l -> l.onProgress(a));
        } else if (a.j == c.LOADING) {
            a.j = c.PAUSE;
        }
    }

    // remove
    public void d() {
        c();
        com.c.a.f.g.d().delete(a.tag);
        com.c.b.a_2.a().removeTask(a.tag);
        post(l -> l.onRemove(a));
        MAIN.post(() -> {
            synchronized (listeners) {
                listeners.clear();
            }
        });
    }

    @Override
    public void run() {
        if (a.j != c.WAITING) {
            return;
        }
        long start = a.h;
        File file = a.filePath == null ? null : new File(a.filePath);
        // With the partial file gone, this stub starts again from byte 0; OkServer's DownloadTask
        // reports an error instead.
        if (file == null || !file.exists()) {
            start = 0;
        }
        Request.Builder request = new Request.Builder().url(a.url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        a.j = c.LOADING;
        try (Response response = com.c.a.a_2.a().getOkHttpClient().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("network error, code " + response.code());
            }
            if (start > 0 && response.code() != 206) {
                start = 0;
            }
            // The name comes only from the last segment of the final URL's encoded path; OkServer
            // first takes it from the Content-Disposition header.
            if (a.fileName == null) {
                String path = response.request().url().encodedPath();
                a.fileName = path.substring(path.lastIndexOf('/') + 1);
                if (a.fileName.isEmpty()) {
                    a.fileName = "unknownfile_" + System.currentTimeMillis();
                }
            }
            File folder = new File(a.folder);
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            file = new File(folder, a.fileName);
            a.filePath = file.getAbsolutePath();
            long length = body.contentLength();
            a.setSizes(length < 0 ? -1 : start + length, start);
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long lastPost = 0;
                int len;
                while (a.j == c.LOADING && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    a.setSizes(a.g, a.h + len);
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 300) {
                        lastPost = now;
                        post(l -> l.onProgress(a));
                    }
                }
            }
            if (a.j == c.PAUSE) {
                post(l -> l.onProgress(a));
                return;
            }
            a.setSizes(a.h, a.h);
            a.j = c.FINISH;
            final File done = file;
            post(l -> {
                l.onProgress(a);
                l.onFinish(done, a);
            });
        } catch (IOException e) {
            if (a.j == c.PAUSE) {
                post(l -> l.onProgress(a));
            } else {
                fail(e);
            }
        }
    }

    private void fail(Throwable e) {
        a.exception = e;
        a.j = c.ERROR;
        post(l -> {
            l.onProgress(a);
            l.onError(a);
        });
    }

    private interface Hook {
        void call(DownloadListener listener);
    }

    private void post(final Hook hook) {
        MAIN.post(() -> {
            List<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : copy) {
                hook.call(listener);
            }
        });
    }
}
