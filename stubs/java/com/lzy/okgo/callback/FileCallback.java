// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): saves the body to a file, reporting downloadProgress.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory().getPath() + File.separator + "download";
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the last path segment; the library also tries the
            // Content-Disposition header.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "unknownfile_" + System.currentTimeMillis();
            }
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            long lastPost = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = System.currentTimeMillis();
                if (now - lastPost >= 300 || progress.currentSize == progress.totalSize) {
                    lastPost = now;
                    // Only the two sizes are set; the library's Progress also carries fraction and
                    // speed.
                    final Progress copy = new Progress();
                    copy.totalSize = progress.totalSize;
                    copy.currentSize = progress.currentSize;
                    OkGo.getDelivery().post(() -> downloadProgress(copy));
                }
            }
        }
        return file;
    }
}
