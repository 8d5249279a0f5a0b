/*
 * Keeps one executor instance per executor class, creates it on first request and reuses it after
 * that. Synchronization keeps two first lookups from creating two instances.
 */
package com.garrotra.nonview.router.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Cache {

    private static final Map<Class<? extends Executor>, Executor> EXECUTORS = new HashMap<>();

    private Cache() {
    }

    /**
     * Returns the one shared instance of an executor class, made by its no-argument constructor.
     */
    public static synchronized Executor findOrCreateExecutor(Class<? extends Executor> clz) {
        Executor executor = EXECUTORS.get(clz);
        // On a miss the instance is created and then stored. A class without an accessible
        // no-argument constructor fails with a RuntimeException, and nothing is cached for it.
        if (executor == null) {
            try {
                executor = clz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            EXECUTORS.put(clz, executor);
        }
        return executor;
    }
}
