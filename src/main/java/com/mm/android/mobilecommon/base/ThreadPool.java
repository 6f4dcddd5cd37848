/*
 * Wraps one process-wide cached thread pool, which starts threads on demand and reuses idle ones,
 * so submitted jobs start at once instead of waiting in a queue.
 */
package com.mm.android.mobilecommon.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shared pool for short background jobs.
 */
public class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
