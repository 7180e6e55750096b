/*
 * Process-wide key-value map reached through one shared instance, with no eviction or expiry.
 */
package app.util.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内的键值缓存
 */
public class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();

    private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return map.get(key);
    }

    public void put(String key, Object value) {
        // ConcurrentHashMap rejects null keys and null values with NullPointerException.
        map.put(key, value);
    }
}
