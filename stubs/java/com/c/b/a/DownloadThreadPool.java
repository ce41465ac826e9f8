// Stand-in for OkServer's DownloadThreadPool (returned by com.c.b.a_2.c()): runs the download tasks.
package com.c.b.a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {
    /**
     * The queue is first-in, first-out, so a task's priority has no effect here; OkServer's pool
     * orders waiting tasks by priority.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    // setCorePoolSize
    public void a(int corePoolSize) {
        if (corePoolSize <= 0) {
            corePoolSize = 1;
        }
        if (corePoolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(corePoolSize);
            executor.setCorePoolSize(corePoolSize);
        } else {
            executor.setCorePoolSize(corePoolSize);
            executor.setMaximumPoolSize(corePoolSize);
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public boolean remove(Runnable runnable) {
        return executor.remove(runnable);
    }
}
