// Stand-in for yanzhenjie Album's AlbumFile: one picked file.
package com.yanzhenjie.album;

public class AlbumFile {

    private String mPath;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }
}
