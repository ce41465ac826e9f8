// Stand-in for blankj utilcode's ThreadUtils under the obfuscated name ba: a shared cached thread pool.
package com.blankj.utilcode.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ba {

    private static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();

    private ba() {
    }

    /** getCachedPool */
    public static ExecutorService b() {
        return CACHED_POOL;
    }
}
