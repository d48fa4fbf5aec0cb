/*
 * Holds one shared cached thread pool, created in the static initializer, and hands a list of
 * instrument ids to it as a single deferred runnable.
 */
package com.zalnotix.module.trade.trade.manager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 后台执行器 - 在后台线程中执行任务
public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE;

    static {
        BackgroundExecutor instance = new BackgroundExecutor();
        instance.executor = Executors.newCachedThreadPool();
        INSTANCE = instance;
    }

    public ExecutorService executor;

    /**
     * Nothing is submitted while the public, reassignable executor field is null.
     */
    public final void executeBatch(ArrayList<String> instrumentIds) {
        if (executor != null) {
            executor.execute(new androidx.activity.DeferredActionRunnable(instrumentIds, 24));
        }
    }
}
