/*
 * Singleton that parks objects in array slots so they can be handed over as int ids; put(null)
 * gives -1.
 */
package com.garrotra.nonview.router.tools;

import java.util.Arrays;

public class CacheStore {
    private static CacheStore INSTANCE = new CacheStore();
    private Object[] stores;

    private CacheStore() {
        stores = new Object[10]; // default size.
    }

    public static CacheStore get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int id) {
        T value = null;
        if (id >= 0 && id < stores.length) {
            value = (T) stores[id];
            // Clearing makes each id single-use, so a second get returns null.
            stores[id] = null;
        }
        return value;
    }

    public int put(Object cache) {
        int id = -1;
        if (cache != null) {
            id = findIndex(cache);
            stores[id] = cache;
        }
        return id;
    }

    private int findIndex(Object cache) {
        int index = -1;
        for (int i = 0, size = stores.length; i < size; i++) {
            Object cached = stores[i];
            // Keep the first free slot, but scan on so an object already stored keeps its id.
            if (cached == null && index == -1) index = i;
            if (cached == cache) {
                return i;
            }
        }

        // No free slot: grow by 10 and use the old length, e.g. index 10 in a 20-slot array.
        if (index == -1) {
            index = stores.length;
            stores = Arrays.copyOf(stores, stores.length + 10);
        }
        return index;
    }
}
