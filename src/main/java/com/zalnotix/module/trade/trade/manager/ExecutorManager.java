package com.zalnotix.module.trade.trade.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton holding a cached thread pool, which creates threads on demand and reuses
 * idle ones.
 */
public final class ExecutorManager {

    public static final ExecutorManager shared;
    public ExecutorService executor;

    static {
        ExecutorManager manager = new ExecutorManager();
        manager.executor = Executors.newCachedThreadPool();
        shared = manager;
    }

    public final void submitString(final String str) {
        // Null or empty strings are dropped without submitting work.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Executor executor = this.executor;
        // executor is public and mutable. If it is null, submissions do nothing.
        if (executor != null) {
            executor.execute(new androidx.camera.core.processing.f(str, 25));
        }
    }

    public final void submitList(ArrayList<String> symbols) {
        Executor executor = this.executor;
        if (executor != null) {
            executor.execute(new androidx.activity.a_2(symbols, 24));
        }
    }
}
