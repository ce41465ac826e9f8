// Stand-in for OkGo's Progress (com.lzy.okgo.model): sizes in bytes.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
