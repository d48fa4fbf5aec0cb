/*
 * Holds one shared cached thread pool, created in the static initializer, and runs symbol-list
 * jobs on it through submitList. Jobs run on pool threads, not on the caller's thread.
 */
package com.zalnotix.module.trade.trade.manager;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {

    public static final ExecutorManager shared;
    /**
     * submitList reads this once into a local and skips the job when it is null.
     */
    public ExecutorService executor;

    static {
        ExecutorManager manager = new ExecutorManager();
        manager.executor = Executors.newCachedThreadPool();
        shared = manager;
    }

    public final void submitList(ArrayList<String> symbols) {
        Executor executor = this.executor;
        if (executor != null) {
            executor.execute(new androidx.activity.DeferredActionRunnable(symbols, 24));
        }
    }
}
